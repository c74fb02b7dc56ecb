/*
 * Presenter for the personal page that runs two signed requests: user detail and update check.
 * Each is delivered on the main thread and unwrapped by ResultTransformer. Each observer is passed
 * to addDisposable after subscribe and reaches the page through MyPresenter.this.view when its
 * result arrives. syncUserState sends loginEvent and can chain into the user-detail request.
 */
package com.photo.recovery.app.core.presenter;

import cn.albevo.photo.scanner.rai.core.bean.auth.UserDetailBean;
import cn.albevo.photo.scanner.rai.core.bean.other.SoftUpdateBean;
import cn.albevo.photo.scanner.rai.util.LoginUtils;

import com.photo.recovery.app.core.view.MyPageView;
import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.app.shared.mvp.ResponseObserver;
import com.scanner.photo.app.shared.net.ApiUtil;
import com.scanner.photo.app.shared.net.RetrofitManager;
import com.scanner.photo.app.shared.util.RxSchedulers;

import io.reactivex.Observable;

import lib.app.photo.scanner.common.utils.ResultTransformer;

/**
 * 我的页面的Presenter：用户详情、版本检查
 */
public class MyPresenter extends BasePresenterImpl<MyPageView> {

    /**
     * 用户详情：保存用户（昵称、会员到期时间），刷新页面；结束时停止下拉刷新
     */
    public void loadUserData() {
        Observable observable = RetrofitManager.getInstance().getApi().getUserDetail(ApiUtil.sign(ApiUtil.getBaseParams()))
                .compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE);
        // The observer gets null as its page. This code reaches the page only through the
        // presenter's view field, which must still be set when the result arrives.
        ResponseObserver<UserDetailBean> observer = new ResponseObserver<UserDetailBean>(null) {
            @Override
            public void onNext(UserDetailBean detail) {
                // Saved before the page is told, so anything that reads LoginUtils during
                // updataUserInfoEvent sees the new values.
                LoginUtils.saveUser(detail);
                MyPresenter.this.view.updataUserInfoEvent();
                MyPresenter.this.view.stopRefreshing();
            }

            @Override
            public void onError(Throwable e) {
                // A failure still ends pull-to-refresh but leaves the stored member data as it
                // was.
                MyPresenter.this.view.stopRefreshing();
            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * 版本检查：有新版本（status 2、3、4）时告诉页面
     */
    public void loadPageData() {
        Observable observable = RetrofitManager.getInstance().getApi().softUpdate(ApiUtil.sign(ApiUtil.getBaseParams()))
                .compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE);
        ResponseObserver<SoftUpdateBean> observer = new ResponseObserver<SoftUpdateBean>(null) {
            @Override
            public void onNext(SoftUpdateBean softUpdateBean) {
                // Statuses 2, 3 and 4 all notify the page the same way here. Any other status does
                // nothing, and there is no onError override in this observer.
                if (softUpdateBean.getStatus() == 2 || softUpdateBean.getStatus() == 3 || softUpdateBean.getStatus() == 4) {
                    MyPresenter.this.view.appHaveNewVersionEvent();
                }
            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * 已登录时页面按登录显示；refresh 为 true 时再从后台取用户详情
     */
    public void syncUserState(boolean refresh) {
        // loginEvent is sent without checking LoginUtils.isLogin, so this must only be called for
        // a logged-in user while view is attached.
        view.loginEvent();
        if (refresh) {
            loadUserData();
        }
    }
}
