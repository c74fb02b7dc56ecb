/*
 * Handles the share popup's QQ space entry. It needs the same QQ package check as the QQ friend
 * entry, then dismisses the popup and calls the listener's onShareQzone.
 */
package cn.albevo.photo.scanner.rai.dialog;

import android.content.Context;
import android.view.View;

import com.scanner.photo.app.shared.util.ToastUtil;

/**
 * 分享弹窗：分享到QQ空间，没有安装QQ时提示
 */
public class ShareZoomClickListener implements View.OnClickListener {

    public final SharePopup popup;
    public final Context context;

    public ShareZoomClickListener(SharePopup popup, Context context) {
        this.popup = popup;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // A null launch intent means the package is missing or not launchable. The toast is shown
        // and the popup stays open.
        if (context.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
            ToastUtil.show("请先安装QQ");
            return;
        }
        popup.dismiss();
        if (popup.listener != null) {
            popup.listener.onShareQzone();
        }
    }
}
