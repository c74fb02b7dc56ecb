/*
 * Holds the shared API service for the settings page. The cache and logout helpers reach the view
 * through their presenter field.
 */
package app.scanner.core.module.common.presenter;

import app.scanner.core.module.common.contract.AppSetContract;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.app.shared.net.ApiService;
import com.scanner.photo.app.shared.net.RetrofitManager;

/**
 * App设置：清除缓存、退出登录
 */
public class AppSetPresenter extends BasePresenterImpl<AppSetContract> {

    public final ApiService api = RetrofitManager.getInstance().getApi();
}
