/*
 * Shows a two-option popup for turning the flash on or off, sliding in from and out to the top.
 * The constructor inflates the layout, finds the two state icons, and wires each option container
 * to dismiss the popup and then call the matching listener method. setFlashOn swaps the selected
 * and unselected icons between the two options. The constructor calls it with false, so the off
 * option starts marked. The listener field is read at click time, so it can be set after
 * construction.
 */
package cn.albevo.photo.scanner.rai.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.albevo.photo.scanner.rai.listener.DebouncedClickListener;

import pic.shartine.mobile.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 闪光灯弹窗
 */
public class CameraTopFlashlightPopup extends BasePopupWindow {

    public View contentView;
    public ImageView flashOnImage;
    public ImageView flashOffImage;
    public OnFlashlightClickListener listener;

    public CameraTopFlashlightPopup(Context context) {
        super(context);
        // The findViewById lookups below search this content, so it has to be set before them.
        setContentView(onCreateContentView());
        flashOnImage = findViewById(R.id.iv_open_flash);
        flashOffImage = findViewById(R.id.iv_close_flash);
        //开启
        LinearLayout openLayout = findViewById(R.id.ll_container_open);
        // Each option dismisses the popup first and then notifies the listener if one is set.
        openLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                CameraTopFlashlightPopup.this.dismiss();
                if (listener != null) {
                    // onFlashOn fires for the open container and onFlashOff for the close container;
                    // keep this mapping if the layout changes.
                    listener.onFlashOn();
                }
            }
        });
        //关闭
        LinearLayout closeLayout = findViewById(R.id.ll_container_close);
        closeLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                CameraTopFlashlightPopup.this.dismiss();
                if (listener != null) {
                    listener.onFlashOff();
                }
            }
        });
        setFlashOn(false);
    }

    public View onCreateContentView() {
        contentView = createPopupById(R.layout.popup_camera_top_flash);
        return contentView;
    }

    @Override
    public Animation onCreateShowAnimation() {
        // This mirrors onCreateDismissAnimation(): in from the top, out to the top. Change both
        // together.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss();
    }

    /**
     * 点击事件监听
     */
    public interface OnFlashlightClickListener {
        void onFlashOn();

        void onFlashOff();
    }

    /**
     * Only changes the icons. It neither calls the listener nor touches the camera, so callers
     * must keep it in step with the real flash state themselves.
     */
    public void setFlashOn(boolean isFlashOn) {
        // Exactly one icon gets camera_selec: true marks the on option, and false marks the off
        // option.
        if (isFlashOn) {
            flashOnImage.setImageResource(R.mipmap.camera_selec);
            flashOffImage.setImageResource(R.mipmap.camera_unselec);
        } else {
            flashOnImage.setImageResource(R.mipmap.camera_unselec);
            flashOffImage.setImageResource(R.mipmap.camera_selec);
        }
    }

}
