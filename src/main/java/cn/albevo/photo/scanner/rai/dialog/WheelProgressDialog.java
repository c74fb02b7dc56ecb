/*
 * AlertDialog that shows a ProgressWheel and a message. setProgress clamps a percentage to 0-100
 * and stores it as degrees in progress. It updates the wheel right away only once onCreate has
 * found it. show() reapplies the stored progress and message after the dialog is created, so
 * values set before showing still appear.
 */
package cn.albevo.photo.scanner.rai.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import cn.albevo.photo.scanner.rai.widget.ProgressWheel;

import pic.shartine.mobile.R;

/**
 * 轮盘弹窗
 */
public class WheelProgressDialog extends AlertDialog {

    public ProgressWheel progressWheel;
    public TextView messageView;
    public int progress;
    /**
     * Applied only in show(), so changing it after the dialog is showing does not update
     * messageView.
     */
    public String message;

    public WheelProgressDialog(@NonNull Context context) {
        super(context);
    }


    public WheelProgressDialog setProgress(int percentage) {
        if (percentage < 0) {
            percentage = 0;
        }
        if (percentage > 100) {
            percentage = 100;
        }
        // 百分比换算为角度
        progress = 360 * percentage / 100;
        if (progressWheel != null) {
            progressWheel.setProgress(progress);
            progressWheel.setText(percentage + "%");
        }
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_progress, null);
        progressWheel = view.findViewById(R.id.progress);
        messageView = view.findViewById(R.id.message);
        setView(view);
        progressWheel.setText("0%");
        // The view is set before super.onCreate so the dialog builds its content from it.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
        progressWheel.setProgress(progress);
        // Converts degrees back to percent with rounding: 118 gives 118*100/360 = 32.78, shown as
        // 33%.
        progressWheel.setText(Math.round(progress * 100f / 360) + "%");
        messageView.setText(message);
    }
}
