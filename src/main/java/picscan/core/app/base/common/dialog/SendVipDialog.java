/*
 * Builds a dialog with two buttons that forward to a callback the caller puts in the public field.
 * The close button calls OnClick and the receive button calls confirm.
 */
package picscan.core.app.base.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import pic.shartine.mobile.R;

/**
 * 赠送VIP提示框：关闭（OnClick）或领取（confirm），点击交给 callback
 */
public class SendVipDialog {

    public interface Callback {
        void OnClick();

        void confirm();
    }

    public Dialog dialog;
    public Callback callback;

    public SendVipDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_send_vip, null);
        // Clicks made before a callback is set do nothing.
        view.findViewById(R.id.tv_send_vip_close).setOnClickListener(v -> {
            if (callback != null) {
                callback.OnClick();
            }
        });
        view.findViewById(R.id.tv_send_vip_receive).setOnClickListener(v -> {
            if (callback != null) {
                callback.confirm();
            }
        });
        // Back presses and outside taps cannot close it, and neither button dismisses it here, so
        // closing is left to the callback.
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
    }
}
