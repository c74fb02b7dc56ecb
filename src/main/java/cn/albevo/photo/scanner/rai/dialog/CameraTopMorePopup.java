package cn.albevo.photo.scanner.rai.dialog;

import android.view.View;

import razerdp.basepopup.BasePopupWindow;

/**
 * 相机更多弹窗
 */
public class CameraTopMorePopup extends  BasePopupWindow {

    /**
     * Protected: only subclasses and classes in this package can construct it.
     */
    protected CameraTopMorePopup() {
        super(null);
    }

    @Override
    public View a() {
        return null;
    }

}
