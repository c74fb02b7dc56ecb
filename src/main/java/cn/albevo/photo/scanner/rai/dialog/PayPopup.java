/*
 * Popup subclass built with a Context whose animate view method returns null. It sets no content
 * view of its own.
 */
package cn.albevo.photo.scanner.rai.dialog;

import android.content.Context;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

public class PayPopup extends BasePopupWindow {

    public PayPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateAnimateView() {
        return null;
    }
}
