/*
 * Passes the storage permission result to the page, together with the view that was tapped so the
 * page knows which entry to act on. Errors and completion are ignored, so a failed request
 * triggers neither page callback.
 */
package com.photo.recovery.app.core.presenter;

import android.view.View;

import com.photo.recovery.app.core.view.HomePageView;

import io.reactivex.observers.DisposableObserver;

/**
 * 存储权限的结果：授予后把被点击的入口交给页面
 */
public class RecoverClickObserver extends DisposableObserver<Boolean> {

    public final HomeRecoverPresenter presenter;
    public final HomePageView view;
    public final View clickedView;

    public RecoverClickObserver(HomeRecoverPresenter presenter, HomePageView view, View clickedView) {
        this.presenter = presenter;
        this.view = view;
        this.clickedView = clickedView;
    }

    @Override
    public void onNext(Boolean granted) {
        if (granted) {
            view.onStoragePermissionGranted(clickedView);
        } else {
            view.onStoragePermissionDenied(clickedView);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
