package lib.app.photo.scanner.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import common.app.storage.DateFormatUtils;

import pic.shartine.mobile.R;

/**
 * 用户协议与隐私政策提示框：可打开两份文件，同意或不同意交给 callback
 */
public class PrivacyDialog {

    public interface Callback {
        void agree();

        void cancel();
    }

    public Dialog dialog;
    public Callback callback;
    public boolean canceledOnTouchOutside = true;

    public PrivacyDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.account_dialog_privacy, null);
        view.findViewById(R.id.tv_user_agreement).setOnClickListener(v -> DateFormatUtils.openUserAgreement((Activity) context));
        view.findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> DateFormatUtils.openPrivacyPolicy((Activity) context));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> callback.cancel());
        view.findViewById(R.id.tv_agree).setOnClickListener(v -> callback.agree());
        dialog = new AlertDialog.Builder(context).setView(view).create();
    }

    public void show() {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}
