/*
 * On each tick it ignores the value and re-sends the same inquiry through
 * subscribeInquireTaskData, whose answer reaches nwdngetTaskView together with the request again.
 */
package app.common.photo.mvp.core.presenter;

import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskRequestVo;

import io.reactivex.functions.Consumer;

/**
 * 任务还没完成：到时再查询一次
 */
public class PollObserver implements Consumer<Long> {

    public final RevealPresenter presenter;
    public final InquireTaskRequestVo request;

    public PollObserver(RevealPresenter presenter, InquireTaskRequestVo request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void accept(Long tick) {
        presenter.subscribeInquireTaskData(request);
    }
}
