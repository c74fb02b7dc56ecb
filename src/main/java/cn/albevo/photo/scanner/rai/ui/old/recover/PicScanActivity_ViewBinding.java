/*
 * Binds PicScanActivity's view fields by looking up each id under a root view and casting it to
 * the declared type, and routes clicks on five views to the activity's onViewClicked. The five
 * clickable views are kept in fields so that unbind can detach their listeners. unbind also nulls
 * every bound field and the target, and refuses a second call.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.pqpo.smartcropperlib.view.CropImageView;

import pic.shartine.mobile.R;

public class PicScanActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    private PicScanActivity target;

    /**
     * Clickable views kept only so that unbind can remove their listeners.
     */
    private View navigationBarLeftView;
    private View editPicView;
    private View left90View;
    private View submitView;
    private View tsView;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set when
     * this runs.
     */
    @UiThread
    public PicScanActivity_ViewBinding(PicScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is absent under source or the view has a different
     * type, and the message names the field. The fields are written directly on the target.
     */
    @UiThread
    public PicScanActivity_ViewBinding(final PicScanActivity target, View source) {
        this.target = target;

        View view;
        target.ivCrop = Utils.findRequiredViewAsType(source, R.id.iv_crop, "field 'ivCrop'", CropImageView.class);
        target.ivCut = Utils.findRequiredViewAsType(source, R.id.iv_cut, "field 'ivCut'", ImageView.class);
        target.ivLeft90 = Utils.findRequiredViewAsType(source, R.id.iv_left90, "field 'ivLeft90'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft' and method 'onViewClicked'");
        target.ivNavigationBarLeft = Utils.castView(view, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft'", ImageView.class);
        navigationBarLeftView = view;
        // DebouncingOnClickListener suppresses clicks that follow too quickly after another such
        // click, so rapid repeated taps reach onViewClicked once. Each of the five listeners
        // forwards the tapped view itself, leaving the id switch to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTs = Utils.findRequiredViewAsType(source, R.id.iv_ts, "field 'ivTs'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_container_edit_pic, "field 'llContainerEditPic' and method 'onViewClicked'");
        target.llContainerEditPic = Utils.castView(view, R.id.ll_container_edit_pic, "field 'llContainerEditPic'", LinearLayout.class);
        editPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_left90, "field 'llContainerLeft90' and method 'onViewClicked'");
        target.llContainerLeft90 = Utils.castView(view, R.id.ll_container_left90, "field 'llContainerLeft90'", LinearLayout.class);
        left90View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_submit, "field 'llContainerSubmit' and method 'onViewClicked'");
        target.llContainerSubmit = Utils.castView(view, R.id.ll_container_submit, "field 'llContainerSubmit'", LinearLayout.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_ts, "field 'llContainerTs' and method 'onViewClicked'");
        target.llContainerTs = Utils.castView(view, R.id.ll_container_ts, "field 'llContainerTs'", LinearLayout.class);
        tsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlNavigationBar = Utils.findRequiredViewAsType(source, R.id.rl_navigation_bar, "field 'rlNavigationBar'", RelativeLayout.class);
        target.tvCut = Utils.findRequiredViewAsType(source, R.id.tv_cut, "field 'tvCut'", TextView.class);
        target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
        target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTs'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicScanActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its view references once unbound.
        target.ivCrop = null;
        target.ivCut = null;
        target.ivLeft90 = null;
        target.ivNavigationBarLeft = null;
        target.ivTs = null;
        target.llContainerEditPic = null;
        target.llContainerLeft90 = null;
        target.llContainerSubmit = null;
        target.llContainerTs = null;
        target.rlNavigationBar = null;
        target.tvCut = null;
        target.tvNavigationBarCenter = null;
        target.tvTs = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        navigationBarLeftView.setOnClickListener(null);
        navigationBarLeftView = null;
        editPicView.setOnClickListener(null);
        editPicView = null;
        left90View.setOnClickListener(null);
        left90View = null;
        submitView.setOnClickListener(null);
        submitView = null;
        tsView.setOnClickListener(null);
        tsView = null;
    }
}
