/*
 * Binds the camera screen's views into PicTakePictureActivity's fields and sends clicks on five
 * controls (shutter, flash, camera switch, gallery and OK) to its onViewClicked. Every lookup is
 * required, so a layout missing any of these ids fails at bind time rather than later through a
 * null field. The five clickable views are also kept here, because unbind must remove their
 * listeners after it clears every field it set. unbind refuses a second call.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.albevo.photo.scanner.rai.widget.LevelView;

import com.otaliastudios.cameraview.CameraView;
import com.shehuan.niv.NiceImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pic.shartine.mobile.R;

public class PicTakePictureActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the binding has been released.
     */
    private PicTakePictureActivity target;
    /**
     * These five views are kept only so unbind can detach their click listeners.
     */
    private View takePhotoView;
    private View flashView;
    private View cameraSwitchView;
    private View galleryView;
    private View okView;

    @UiThread
    public PicTakePictureActivity_ViewBinding(PicTakePictureActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicTakePictureActivity_ViewBinding(PicTakePictureActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or if the view is not of the given
        // class.
        target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.flContainerPic = Utils.findRequiredViewAsType(source, R.id.fl_container_pic, "field 'flContainerPic'", FrameLayout.class);
        target.ivBtnCamera = Utils.findRequiredViewAsType(source, R.id.iv_btn_camera, "field 'ivBtnCamera'", ImageView.class);
        target.ivBtnGallery = Utils.findRequiredViewAsType(source, R.id.iv_btn_gallery, "field 'ivBtnGallery'", ImageView.class);
        target.ivBtnSet = Utils.findRequiredViewAsType(source, R.id.iv_btn_set, "field 'ivBtnSet'", ImageView.class);
        View view;
        // A view that needs both a field and a click handler is found once, cast into the field,
        // then given its listener.
        view = Utils.findRequiredView(source, R.id.iv_btn_take_photo, "field 'ivBtnTakePhoto' and method 'onViewClicked'");
        target.ivBtnTakePhoto = Utils.castView(view, R.id.iv_btn_take_photo, "field 'ivBtnTakePhoto'", ImageView.class);
        takePhotoView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one.
        // All five listeners call the same onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_flash1, "field 'ivFlash1' and method 'onViewClicked'");
        target.ivFlash1 = Utils.castView(view, R.id.iv_flash1, "field 'ivFlash1'", ImageView.class);
        flashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", NiceImageView.class);
        target.levelView = Utils.findRequiredViewAsType(source, R.id.levelView, "field 'levelView'", LevelView.class);
        view = Utils.findRequiredView(source, R.id.ll_carmera, "field 'llCarmera' and method 'onViewClicked'");
        target.llCarmera = Utils.castView(view, R.id.ll_carmera, "field 'llCarmera'", LinearLayout.class);
        cameraSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llContainerTake = Utils.findRequiredViewAsType(source, R.id.ll_container_take, "field 'llContainerTake'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_gallery, "field 'llGallery' and method 'onViewClicked'");
        target.llGallery = Utils.castView(view, R.id.ll_gallery, "field 'llGallery'", LinearLayout.class);
        galleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llIdphoto = Utils.findRequiredViewAsType(source, R.id.ll_idphoto, "field 'llIdphoto'", LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
        target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
        target.tvGallery = Utils.findRequiredViewAsType(source, R.id.tv_gallery, "field 'tvGallery'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicTakePictureActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the activity keeps no references to
        // these views after unbinding.
        target.cameraView = null;
        target.flContainer = null;
        target.flContainerPic = null;
        target.ivBtnCamera = null;
        target.ivBtnGallery = null;
        target.ivBtnSet = null;
        target.ivBtnTakePhoto = null;
        target.ivFlash1 = null;
        target.ivPic = null;
        target.levelView = null;
        target.llCarmera = null;
        target.llContainerTake = null;
        target.llGallery = null;
        target.llIdphoto = null;
        target.magicIndicator = null;
        target.rlTopTitle = null;
        target.tvCamera = null;
        target.tvGallery = null;
        target.tvOk = null;
        target.tvPicNum = null;
        target.tvTitle = null;
        target.viewPager = null;

        // Each anonymous listener holds the activity through target, so removing the listeners
        // stops the views from keeping it reachable.
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
        flashView.setOnClickListener(null);
        flashView = null;
        cameraSwitchView.setOnClickListener(null);
        cameraSwitchView = null;
        galleryView.setOnClickListener(null);
        galleryView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
