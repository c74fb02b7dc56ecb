/*
 * Re-queries a repair task with the same request each time it is called, for example by a delay
 * timer. The Long tick value is ignored.
 */
package app.photo.scan.main.core.presenter;

import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskRequestVo;

import io.reactivex.functions.Consumer;

/**
 * 任务还没完成：到时再查询一次
 */
public class InquireDelayConsumer implements Consumer<Long> {

    public final CropPresenter presenter;
    public final InquireTaskRequestVo request;

    public InquireDelayConsumer(CropPresenter presenter, InquireTaskRequestVo request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void accept(Long tick) {
        presenter.inquireTask(request);
    }
}
