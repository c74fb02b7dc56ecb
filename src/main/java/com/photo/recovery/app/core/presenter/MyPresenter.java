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

import common.app.storage.DateFormatUtils;

import io.reactivex.Observable;

import lib.app.photo.scanner.common.utils.ResultTransformer;

/**
 * 我的页面的Presenter：用户详情、版本检查
 */
public class MyPresenter extends BasePresenterImpl<MyPageView> {

    /**
     * 用户详情：昵称和会员到期时间存入偏好设置，刷新页面；结束时停止下拉刷新
     */
    public void loadUserData() {
        Observable observable = RetrofitManager.getInstance().getApi().getUserDetail(ApiUtil.sign(ApiUtil.getBaseParams()))
                .compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE);
        ResponseObserver<UserDetailBean> observer = new ResponseObserver<UserDetailBean>(null) {
            @Override
            public void onNext(UserDetailBean detail) {
                DateFormatUtils.put(LoginUtils.KEY_NICKNAME, detail.getNickname());
                DateFormatUtils.put(LoginUtils.KEY_VIP_END_TIME, detail.getVip_end_time());
                DateFormatUtils.put(LoginUtils.KEY_IS_VIP, detail.getVip_end_time() > 0 ? 1 : 0);
                DateFormatUtils.put(LoginUtils.KEY_LIFETIME_VIP, detail.getVip_end_time() >= 32503651200L ? 1 : 0);
                MyPresenter.this.view.updataUserInfoEvent();
                MyPresenter.this.view.myPageView6();
            }

            @Override
            public void onError(Throwable e) {
                MyPresenter.this.view.myPageView6();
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
        view.loginEvent();
        if (refresh) {
            loadUserData();
        }
    }
}
