/*
 * Main-page presenter that attaches its view in the constructor and checks for a software update,
 * passing the unwrapped SoftUpdateBean to handleSoftUpdate. No onError is overridden, so errors,
 * including null data, go to the base observer.
 */
package scanner.photo.app.main.core.presenter;

import cn.albevo.photo.scanner.rai.core.bean.other.SoftUpdateBean;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.app.shared.mvp.ResponseObserver;
import com.scanner.photo.app.shared.net.ApiUtil;
import com.scanner.photo.app.shared.net.RetrofitManager;
import com.scanner.photo.app.shared.util.RxSchedulers;

import io.reactivex.Observable;

import lib.app.photo.scanner.common.utils.ResultTransformer;

import scanner.photo.app.main.core.contract.BaseView;

/**
 * 主页面的Presenter
 */
public class MainPresenter extends BasePresenterImpl<BaseView> {

    public MainPresenter(BaseView view) {
        // Attaching here lets softUpdate be called right after construction.
        attachView(view);
    }

    /**
     * 版本检查：结果交给页面
     */
    public void softUpdate() {
        Observable observable = RetrofitManager.getInstance().getApi().softUpdate(ApiUtil.sign(ApiUtil.getBaseParams()))
                .compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE);
        // Built with a null view; the page is reached through MainPresenter.this.view instead.
        ResponseObserver<SoftUpdateBean> observer = new ResponseObserver<SoftUpdateBean>(null) {
            @Override
            public void onNext(SoftUpdateBean softUpdateBean) {
                MainPresenter.this.view.handleSoftUpdate(softUpdateBean);
            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }
}
