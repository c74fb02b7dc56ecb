/*
 * Passes the package list to the diamond page after closing the loading dialog with
 * dismissIsCancelQMUITipDialog, so the list is shown without it; onError is not overridden here.
 */
package app.core.main.base.module.presenter;

import cn.albevo.photo.scanner.rai.core.bean.my.GoodListBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.ResponseObserver;

/**
 * 套餐列表结果交给页面
 */
public class GoodListObserver extends ResponseObserver<GoodListBean> {

    public final DiamondVipComboPresenter presenter;

    public GoodListObserver(DiamondVipComboPresenter presenter, ActivityContract view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(GoodListBean goodListBean) {
        presenter.view.dismissIsCancelQMUITipDialog();
        presenter.view.showGoodList(goodListBean);
    }
}
