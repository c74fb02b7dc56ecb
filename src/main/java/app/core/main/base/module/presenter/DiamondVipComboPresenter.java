/*
 * Presenter of the diamond page: api comes from the RetrofitManager singleton at construction, and
 * GoodListObserver reaches the page through this presenter's view.
 */
package app.core.main.base.module.presenter;

import app.core.main.base.module.contract.DiamondVipComboContract;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.app.shared.net.ApiService;
import com.scanner.photo.app.shared.net.RetrofitManager;

/**
 * 钻石会员套餐
 */
public class DiamondVipComboPresenter extends BasePresenterImpl<DiamondVipComboContract> {

    public final ApiService api = RetrofitManager.getInstance().getApi();
}
