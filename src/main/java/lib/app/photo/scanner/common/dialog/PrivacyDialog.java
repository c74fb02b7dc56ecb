/*
 * Privacy prompt with decline and agree buttons that report clicks to a callback. The constructor
 * builds the dialog. callback has to be assigned before any button is tapped, and
 * canceledOnTouchOutside before show(), which applies the flag and displays the dialog.
 */
package lib.app.photo.scanner.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import pic.shartine.mobile.R;

/**
 * 隐私政策提示框：不同意、同意两个按钮，点击交给 callback
 */
public class PrivacyDialog {

    public interface Callback {
        void cancel();

        void agree();
    }

    public Dialog dialog;
    public Callback callback;
    public boolean canceledOnTouchOutside = true;

    public PrivacyDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
        // Neither button dismisses the dialog itself; closing it is left to the callback.
        view.findViewById(R.id.tv_privacy_cancel).setOnClickListener(v -> callback.cancel());
        view.findViewById(R.id.tv_privacy_agree).setOnClickListener(v -> callback.agree());
        dialog = new AlertDialog.Builder(context).setView(view).create();
    }

    public void show() {
        // Applied on every show, so the value set at that moment is the one used.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}
