/*
 * When the delay ends, it closes the loading dialog through dismissNotCancelQMUITipDialog and then
 * asks the gold page to request user details; the tick value is unused.
 */
package app.core.main.base.module.presenter;

import io.reactivex.functions.Consumer;

/**
 * 延时到了：关闭加载框，取用户详情
 */
public class DelayConsumer implements Consumer<Long> {

    public final GoldVipComboPresenter presenter;

    public DelayConsumer(GoldVipComboPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Long aLong) {
        presenter.view.dismissNotCancelQMUITipDialog();
        presenter.view.requestUserDetail();
    }
}
