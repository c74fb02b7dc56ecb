/*
 * On a failed logout request, closes the loading dialog and shows a toast about the network. The
 * saved login is left unchanged.
 */
package app.scanner.core.module.common.presenter;

import io.reactivex.functions.Consumer;

/**
 * 退出登录请求失败：关闭加载框并提示
 */
public class LogoutErrorConsumer implements Consumer<Throwable> {

    public final AppSetPresenter presenter;

    public LogoutErrorConsumer(AppSetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        presenter.view.dismissIsCancelQMUITipDialog();
        presenter.view.toast("退出登录失败，请检查网络");
    }
}
