/*
 * One app-wide toast with a custom layout, centered on screen. init must run first to inflate the
 * layout and create the Toast; show reuses that instance, so a new message replaces the text of
 * the toast already showing.
 */
package com.scanner.photo.app.shared.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import pic.shartine.mobile.R;

/**
 * 自定义样式的Toast，全局共用一个
 */
public class ToastUtil {

    public static Toast toast;
    public static LinearLayout layout;
    public static TextView textView;

    public static void init(Context context) {
        // Inflated without a parent because a Toast view has no container.
        View view = LayoutInflater.from(context).inflate(R.layout.base_toast, null);
        layout = view.findViewById(R.id.toast_layout);
        textView = view.findViewById(R.id.toast_text);
        // The Toast keeps the given context, so passing the application context avoids holding on
        // to an activity.
        toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static void show(String msg) {
        // Before init, or with a null message, the call does nothing.
        if (toast == null || msg == null) {
            return;
        }
        textView.setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
