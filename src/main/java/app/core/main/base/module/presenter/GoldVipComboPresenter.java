/*
 * Presenter of the gold page: it holds an api from the RetrofitManager singleton, and the delay
 * consumers and user observers reach the page through its view.
 */
package app.core.main.base.module.presenter;

import app.core.main.base.module.contract.GoldVipComboContract;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.app.shared.net.ApiService;
import com.scanner.photo.app.shared.net.RetrofitManager;

/**
 * 黄金会员套餐
 */
public class GoldVipComboPresenter extends BasePresenterImpl<GoldVipComboContract> {

    public final ApiService api = RetrofitManager.getInstance().getApi();
}
