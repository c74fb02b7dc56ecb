/*
 * Holds the API service, fetched once when the presenter is constructed, that LoginMapper reads to
 * request user details.
 */
package scanapp.core.lib.module.common.presenter;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.app.shared.net.ApiService;
import com.scanner.photo.app.shared.net.RetrofitManager;

import scanapp.core.lib.module.common.contract.LoginView;

/**
 * 登录
 */
public class LoginPresenter extends BasePresenterImpl<LoginView> {

    public final ApiService api = RetrofitManager.getInstance().getApi();
}
