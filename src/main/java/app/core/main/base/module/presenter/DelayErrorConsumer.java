/*
 * If the delay fails, it only closes the loading dialog; unlike DelayConsumer, it does not ask the
 * page to request user details.
 */
package app.core.main.base.module.presenter;

import io.reactivex.functions.Consumer;

/**
 * 延时出错：关闭加载框
 */
public class DelayErrorConsumer implements Consumer<Throwable> {

    public final GoldVipComboPresenter presenter;

    public DelayErrorConsumer(GoldVipComboPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        presenter.view.dismissNotCancelQMUITipDialog();
    }
}
