/*
 * Base RxJava observer for requests made on behalf of a screen. On error it closes both tip
 * dialogs on the view and then calls the view's error hook, so subclasses only have to implement
 * onNext.
 */
package com.scanner.photo.app.shared.mvp;

import io.reactivex.observers.DisposableObserver;

/**
 * 网络请求的订阅者：出错时关闭页面的加载框并提示
 */
public abstract class ResponseObserver<T> extends DisposableObserver<T> {

    /**
     * May be null; onError then skips all view calls.
     */
    public ActivityContract view;

    public ResponseObserver(ActivityContract view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.dismissNotCancelQMUITipDialog();
            view.dismissIsCancelQMUITipDialog();
            view.error();
        }
    }

    /**
     * Nothing to do on completion; results are handled in onNext.
     */
    @Override
    public void onComplete() {
    }
}
