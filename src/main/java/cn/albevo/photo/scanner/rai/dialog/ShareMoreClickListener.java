/*
 * Dismisses the share popup, then forwards the tap to the listener's onShareMore if one is set; no
 * installed-app check is done here.
 */
package cn.albevo.photo.scanner.rai.dialog;

import android.view.View;

/**
 * 分享弹窗：更多分享方式
 */
public class ShareMoreClickListener implements View.OnClickListener {

    public final SharePopup popup;

    public ShareMoreClickListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        if (popup.listener != null) {
            popup.listener.onShareMore();
        }
    }
}
