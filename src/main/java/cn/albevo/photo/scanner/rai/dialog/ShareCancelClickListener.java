/*
 * Click handler for the share popup's cancel button; it only dismisses the popup and tells no
 * listener.
 */
package cn.albevo.photo.scanner.rai.dialog;

import android.view.View;

/**
 * 分享弹窗：取消
 */
public class ShareCancelClickListener implements View.OnClickListener {

    public final SharePopup popup;

    public ShareCancelClickListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
