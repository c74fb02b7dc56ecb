/*
 * Task that shows a message through the shared ToastUtil toast, so it can be posted to the UI
 * thread.
 */
package com.scanner.photo.app.shared.mvp;

import com.scanner.photo.app.shared.util.ToastUtil;

/**
 * 在主线程弹出Toast
 */
public class ToastRunnable implements Runnable {

    public final String msg;

    public ToastRunnable(String msg) {
        this.msg = msg;
    }

    @Override
    public void run() {
        // Does nothing if ToastUtil.init has not run yet or the message is null.
        ToastUtil.show(msg);
    }
}
