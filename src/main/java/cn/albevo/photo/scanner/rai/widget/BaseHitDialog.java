/*
 * Builds a two-button confirm dialog from the dialog_base_hit layout in the constructor. show then
 * applies the outside-touch setting and displays it. With no callback set, either button just
 * dismisses the dialog. Once a callback is set, the buttons call it instead, and dismissing is
 * left to the callback. The setters change the views directly, so they work before or after show.
 */
package cn.albevo.photo.scanner.rai.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import pic.shartine.mobile.R;

/**
 * 通用提示框：一段内容，取消与确定两个按钮，点击交给 callback
 */
public class BaseHitDialog {

    public interface DialogCallback {
        void determine();

        void cancel();
    }

    public Dialog dialog;
    public DialogCallback callback;
    public boolean canceledOnTouchOutside = true;
    public TextView tvContent;
    public TextView tvCancel;
    public TextView tvDetermine;
    /** 确定按钮的样式：1 警示色，2 强调色 */
    public int type;

    public BaseHitDialog(Context context, String content, String cancelText, String determineText) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_base_hit, null);
        tvContent = view.findViewById(R.id.tv_content);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvDetermine = view.findViewById(R.id.tv_determine);
        tvContent.setText(content);
        // A null text keeps the label defined in the layout.
        if (cancelText != null) {
            tvCancel.setText(cancelText);
        }
        if (determineText != null) {
            tvDetermine.setText(determineText);
        }
        // The lambda reads callback and dialog only when tapped, so a callback set after
        // construction is used. dialog is assigned at the end of the constructor, before any tap
        // can happen.
        tvCancel.setOnClickListener(v -> {
            if (callback != null) {
                callback.cancel();
            } else {
                dialog.dismiss();
            }
        });
        tvDetermine.setOnClickListener(v -> {
            if (callback != null) {
                callback.determine();
            } else {
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(context).setView(view).create();
    }

    public void setType(int type) {
        this.type = type;
        // Type 1 gives the warning red. Any other value, including 0 and 2, gives the blue accent.
        tvDetermine.setTextColor(type == 1 ? Color.parseColor("#FFE53935") : Color.parseColor("#FF2F7BFF"));
    }

    /**
     * Alias of setType, as setMessage is of setContent.
     */
    public void setStyle(int style) {
        setType(style);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setMessage(String message) {
        setContent(message);
    }

    public void show() {
        // Read on each call, so a change to canceledOnTouchOutside takes effect at the next show.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}
