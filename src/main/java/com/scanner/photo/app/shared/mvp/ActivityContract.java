/*
 * Contract that every screen view offers its presenter and observers: the host activity, two tip
 * dialogs (one not cancelable, one cancelable), toasts, and a wheel progress dialog.
 */
package com.scanner.photo.app.shared.mvp;

import androidx.fragment.app.FragmentActivity;

/**
 * 页面的基础能力：加载框、Toast、错误回调
 */
public interface ActivityContract {

    FragmentActivity getMyActivity();

    void showNotCancelQMUITipDialog();

    void dismissNotCancelQMUITipDialog();

    void showIsCancelQMUITipDialog();

    void dismissIsCancelQMUITipDialog();

    void toast(String msg);

    void showWheelProgressDialog(int maxSize, String pathStr);

    void dismissWheelProgressDialog();

    /**
     * No-op by default, so only screens that react to request failures need to override it.
     */
    default void error() {
    }
}
