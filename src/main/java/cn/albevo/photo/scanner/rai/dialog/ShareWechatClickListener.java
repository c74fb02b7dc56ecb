/*
 * Handles the share popup's WeChat friend entry. It checks that the WeChat package has a launch
 * intent, then dismisses the popup and calls the listener's onShareWechat.
 */
package cn.albevo.photo.scanner.rai.dialog;

import android.content.Context;
import android.view.View;

import com.scanner.photo.app.shared.util.ToastUtil;

/**
 * 分享弹窗：分享给微信好友，没有安装微信时提示
 */
public class ShareWechatClickListener implements View.OnClickListener {

    public final SharePopup popup;
    public final Context context;

    public ShareWechatClickListener(SharePopup popup, Context context) {
        this.popup = popup;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // A null launch intent means the package is missing or not launchable. The toast is shown
        // and the popup stays open.
        if (context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
            ToastUtil.show("请先安装微信");
            return;
        }
        popup.dismiss();
        if (popup.listener != null) {
            popup.listener.onShareWechat();
        }
    }
}
