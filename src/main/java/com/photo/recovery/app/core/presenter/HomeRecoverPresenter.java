/*
 * Presenter that creates an RxPermissions bound to the view's activity on attach. rxPermissions
 * stays null until attachView has run.
 */
package com.photo.recovery.app.core.presenter;

import com.photo.recovery.app.core.view.HomePageView;
import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 首页恢复入口的Presenter：存储权限
 */
public class HomeRecoverPresenter extends BasePresenterImpl<HomePageView> {

    public RxPermissions rxPermissions;

    @Override
    public void attachView(HomePageView view) {
        super.attachView(view);
        rxPermissions = new RxPermissions(view.getMyActivity());
    }
}
