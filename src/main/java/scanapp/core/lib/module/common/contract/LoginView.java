/*
 * Page contract that the login presenter and its observer call back into.
 */
package scanapp.core.lib.module.common.contract;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 登录页
 */
public interface LoginView extends ActivityContract {

    /** 登录成功，用户已保存 */
    void onLoginSuccess();

    void loginView2();
}
