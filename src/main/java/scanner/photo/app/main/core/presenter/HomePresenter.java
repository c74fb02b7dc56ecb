/*
 * Fetches the banner list as soon as a home fragment attaches, unwrapping the signed response with
 * ResultTransformer and passing the list to setBannerImages. Attaching again triggers another
 * fetch.
 */
package scanner.photo.app.main.core.presenter;

import cn.albevo.photo.scanner.rai.core.bean.main.GetAdBean;
import cn.albevo.photo.scanner.rai.ui.main.fragment.HomeFragment;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.app.shared.mvp.ResponseObserver;
import com.scanner.photo.app.shared.net.ApiUtil;
import com.scanner.photo.app.shared.net.RetrofitManager;
import com.scanner.photo.app.shared.util.RxSchedulers;

import io.reactivex.Observable;

import java.util.List;

import lib.app.photo.scanner.common.utils.ResultTransformer;

/**
 * 首页的Presenter：页面一接上就取轮播图
 */
public class HomePresenter extends BasePresenterImpl<HomeFragment> {

    @Override
    public void attachView(HomeFragment view) {
        // super runs first so view is already set when getAdList builds its observer with it.
        super.attachView(view);
        getAdList();
    }

    /**
     * 轮播图列表：取到后交给页面
     */
    public void getAdList() {
        Observable observable = RetrofitManager.getInstance().getApi().getAdList(ApiUtil.sign(ApiUtil.getBaseParams()))
                .compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE);
        // Unlike the other presenters' observers, this one is built with the attached view; only
        // onNext is overridden here.
        ResponseObserver<List<GetAdBean>> observer = new ResponseObserver<List<GetAdBean>>(view) {
            @Override
            public void onNext(List<GetAdBean> list) {
                HomePresenter.this.view.setBannerImages(list);
            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }
}
