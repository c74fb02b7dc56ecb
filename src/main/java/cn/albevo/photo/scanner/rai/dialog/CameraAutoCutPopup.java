/*
 * Popup subclass whose protected no-argument constructor hands BasePopupWindow a null Context, and
 * whose content view method returns null.
 */
package cn.albevo.photo.scanner.rai.dialog;

import android.content.Context;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

public class CameraAutoCutPopup extends  BasePopupWindow {
    protected CameraAutoCutPopup() {
        super((Context) null);
    }

    public View onCreateContentView() {
        return null;
    }

}
