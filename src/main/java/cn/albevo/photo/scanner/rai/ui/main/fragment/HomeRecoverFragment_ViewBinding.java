/*
 * Connects HomeRecoverFragment to its layout: the constructor looks up the animation view and
 * seven clickable views in source, keeps each clickable view in its own field and gives it a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind reverses this by
 * clearing target, the animation field and every listener, so the views no longer reach the
 * fragment. The binding is single-use: after unbind target is null and a second unbind throws
 * IllegalStateException.
 */
package cn.albevo.photo.scanner.rai.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import pic.shartine.mobile.R;

public class HomeRecoverFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to detect a repeated call.
   */
  private HomeRecoverFragment target;

  /**
   * Held only so unbind can remove the listener from the btn_pic_rec view; the other view fields
   * do the same for their ids.
   */
  private View view7f080080;

  private View view7f0801b5;

  private View view7f0801b1;

  private View view7f0801c0;

  private View view7f0801bf;

  private View view7f0801c1;

  private View view7f0801b2;

  @UiThread
  public HomeRecoverFragment_ViewBinding(final HomeRecoverFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the layout lacks R.id.animation
    // or it is not a LottieAnimationView, so layout and field must stay in step.
    target.animation = Utils.findRequiredViewAsType(source, R.id.animation, "field 'animation'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.btn_pic_rec, "method 'onViewClicked'");
    view7f080080 = view;
    // The listener passes the clicked view itself, which is what onViewClicked switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_pic_wx, "method 'onViewClicked'");
    view7f0801b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_pic_qq, "method 'onViewClicked'");
    view7f0801b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_pic_other, "method 'onViewClicked'");
    view7f0801b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_v_wx, "method 'onViewClicked'");
    view7f0801c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_v_qq, "method 'onViewClicked'");
    view7f0801c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_v_other, "method 'onViewClicked'");
    view7f0801bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecoverFragment target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animation = null;

    // Each listener is removed before its field is nulled, because that field is the only handle
    // this class keeps to the view.
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
    view7f0801b5.setOnClickListener(null);
    view7f0801b5 = null;
    view7f0801b1.setOnClickListener(null);
    view7f0801b1 = null;
    view7f0801c0.setOnClickListener(null);
    view7f0801c0 = null;
    view7f0801bf.setOnClickListener(null);
    view7f0801bf = null;
    view7f0801c1.setOnClickListener(null);
    view7f0801c1 = null;
    view7f0801b2.setOnClickListener(null);
    view7f0801b2 = null;
  }
}
