/*
 * Subclass of ToastRunnable that adds nothing; it shows the same shared toast.
 */
package com.scanner.photo.app.shared.mvp;

/**
 * Fragment 在主线程弹出Toast
 */
public class ToastMainRunnable extends ToastRunnable {

    public ToastMainRunnable(String msg) {
        super(msg);
    }
}
