/*
 * Handles the logout response. The loading dialog is closed first in every case. A non-success
 * status shows the server message; otherwise the saved login is cleared and the settings view is
 * told.
 */
package app.scanner.core.module.common.presenter;

import cn.albevo.photo.scanner.rai.core.bean.BaseResponse;
import cn.albevo.photo.scanner.rai.util.LoginUtils;

import io.reactivex.functions.Consumer;

/**
 * 退出登录成功：清除保存的用户，关闭设置页
 */
public class LogoutConsumer implements Consumer<BaseResponse<Object>> {

    public final AppSetPresenter presenter;

    public LogoutConsumer(AppSetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseResponse<Object> response) {
        presenter.view.dismissIsCancelQMUITipDialog();
        if (response.getStatus() != BaseResponse.SUCCESS) {
            presenter.view.toast(response.getMsg());
            return;
        }
        // Login is cleared before setAppSetView, so the page reacts with the user already logged
        // out.
        LoginUtils.logout(presenter.view.getMyActivity());
        presenter.view.setAppSetView();
    }
}
