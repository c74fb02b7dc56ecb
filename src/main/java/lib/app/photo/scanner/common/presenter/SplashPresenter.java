/*
 * Fetches two startup settings from the server, each as a signed request whose response is
 * unwrapped by ResultTransformer before reaching its observer. The common-config call writes every
 * key/value pair into storage before telling the view. The ad-rate call hands the bean to the view
 * and then lets it prepare the splash ad. On failure each call reports to the view instead, and
 * each observer is registered through addDisposable.
 */
package lib.app.photo.scanner.common.presenter;

import cn.albevo.photo.scanner.rai.core.bean.main.CommonListBean;
import cn.albevo.photo.scanner.rai.core.bean.other.GetAdTypeRateBean;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.app.shared.mvp.ResponseObserver;
import com.scanner.photo.app.shared.net.ApiUtil;
import com.scanner.photo.app.shared.net.RetrofitManager;
import com.scanner.photo.app.shared.util.RxSchedulers;

import common.app.storage.DateFormatUtils;

import io.reactivex.Observable;

import java.util.List;

import lib.app.photo.scanner.common.mvp.SplashView;
import lib.app.photo.scanner.common.utils.ResultTransformer;

/**
 * 启动页的Presenter：通用配置、广告比例
 */
public class SplashPresenter extends BasePresenterImpl<SplashView> {

    /**
     * 通用配置：每项按 config_key 存入偏好设置（如 goods_type_ranknum），再交给页面
     */
    public void getCommonListInfo() {
        // The envelope is unwrapped here, so onNext gets only the data, while a non-success status
        // or null data arrives as onError.
        Observable observable = RetrofitManager.getInstance().getApi().getCommonList(ApiUtil.sign(ApiUtil.getBaseParams()))
                .compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE);
        ResponseObserver<List<CommonListBean>> observer = new ResponseObserver<List<CommonListBean>>(null) {
            @Override
            public void onNext(List<CommonListBean> list) {
                for (CommonListBean bean : list) {
                    // Values are stored before the view is told, so setCommonListInfo can already
                    // read them by key.
                    DateFormatUtils.put(bean.getConfig_key(), bean.getConfig_value());
                }
                SplashPresenter.this.view.setCommonListInfo();
            }

            @Override
            public void onError(Throwable e) {
                // An error status, null data and a network failure all land here.
                SplashPresenter.this.view.setCommonListInfoError();
            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * 广告比例：存好后放开屏广告；没取到时按已存的比例放
     */
    public void getAdTypeRate() {
        Observable observable = RetrofitManager.getInstance().getApi().getAdTypeRate(ApiUtil.sign(ApiUtil.getBaseParams()))
                .compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE);
        ResponseObserver<GetAdTypeRateBean> observer = new ResponseObserver<GetAdTypeRateBean>(null) {
            @Override
            public void onNext(GetAdTypeRateBean data) {
                // The rate reaches the view before prepareSplashAd(true), so it is available while
                // the ad is prepared.
                SplashPresenter.this.view.setAdTypeRate(data);
                SplashPresenter.this.view.prepareSplashAd(true);
            }

            @Override
            public void onError(Throwable e) {
                // Any failure still lets the splash ad be prepared, only with false, so startup
                // goes on without a new rate.
                SplashPresenter.this.view.prepareSplashAd(false);
            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }
}
