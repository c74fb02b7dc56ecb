/*
 * Attaches ToolFragment to its layout: the constructor finds the banner and the four recovery
 * views in source and gives each a DebouncingOnClickListener that passes the clicked view to
 * target.onViewClicked. No fragment field is assigned, since ToolFragment declares no bound view.
 * unbind checks and clears target, then removes each listener and drops the view references;
 * calling it again throws IllegalStateException.
 */
package cn.albevo.photo.scanner.rai.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pic.shartine.mobile.R;

public class ToolFragment_ViewBinding implements Unbinder {
  /**
   * Only serves as the null check in unbind; the listeners capture the constructor parameter
   * instead.
   */
  private ToolFragment target;

  private View view7f080219;

  private View view7f0802b0;

  private View view7f0802ae;

  private View view7f0802af;

  private View view7f0802b1;

  @UiThread
  public ToolFragment_ViewBinding(final ToolFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when an id is missing, so all five ids
    // must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.lzl_tool_banner1, "method 'onViewClicked'");
    view7f080219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_photo_wechat, "method 'onViewClicked'");
    view7f0802b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_photo_qq, "method 'onViewClicked'");
    view7f0802ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_photo_sy, "method 'onViewClicked'");
    view7f0802af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_photo_xc, "method 'onViewClicked'");
    view7f0802b1 = view;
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
    // No fragment field needs clearing here, so target is checked and nulled in place without a
    // local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080219.setOnClickListener(null);
    view7f080219 = null;
    view7f0802b0.setOnClickListener(null);
    view7f0802b0 = null;
    view7f0802ae.setOnClickListener(null);
    view7f0802ae = null;
    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
    view7f0802b1.setOnClickListener(null);
    view7f0802b1 = null;
  }
}
