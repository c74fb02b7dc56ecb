/*
 * Final stage of login: saves the user through LoginUtils, closes the non-cancelable tip and tells
 * the page. On error it runs the base handling and then shows the message as a toast.
 */
package scanapp.core.lib.module.common.presenter;

import cn.albevo.photo.scanner.rai.core.bean.auth.UserDetailBean;
import cn.albevo.photo.scanner.rai.util.LoginUtils;

import com.scanner.photo.app.shared.mvp.ResponseObserver;

import scanapp.core.lib.module.common.contract.LoginView;

/**
 * 登录结果：保存用户并通知页面
 */
public class LoginObserver extends ResponseObserver<UserDetailBean> {

    public final LoginPresenter presenter;

    public LoginObserver(LoginPresenter presenter, LoginView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserDetailBean userDetailBean) {
        LoginUtils.saveUser(userDetailBean);
        // presenter.view is used without a null check, so the page must still be attached.
        presenter.view.dismissNotCancelQMUITipDialog();
        presenter.view.onLoginSuccess();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // E.g. an ApiException from LoginMapper shows the server's msg.
        presenter.view.toast(e.getMessage());
    }
}
