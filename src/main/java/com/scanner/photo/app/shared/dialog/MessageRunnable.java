/*
 * A task that puts a message into the text view of a WheelProgressDialog, so it can be posted to
 * the UI thread from other threads.
 */
package com.scanner.photo.app.shared.dialog;

import cn.albevo.photo.scanner.rai.dialog.WheelProgressDialog;

/**
 * 把提示文字交给轮盘弹窗的文字控件
 */
public class MessageRunnable implements Runnable {

    public final WheelProgressDialog dialog;
    public final String message;

    public MessageRunnable(WheelProgressDialog dialog, String message) {
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void run() {
        // Touches a view, so this must execute on the UI thread, for example through a Handler or
        // runOnUiThread.
        dialog.messageView.setText(message);
    }
}
