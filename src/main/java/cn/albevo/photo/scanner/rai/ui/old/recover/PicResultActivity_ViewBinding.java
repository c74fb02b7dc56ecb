/*
 * Connects PicResultActivity's two clickable views to its onViewClicked method. The constructor
 * finds each view under the given root, attaches a debouncing click listener and keeps the view so
 * unbind can detach it later. unbind must be called at most once, because it clears the target
 * first.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pic.shartine.mobile.R;

public class PicResultActivity_ViewBinding implements Unbinder {

  private PicResultActivity target;
  private View btnBackView;
  private View navigationLeftView;

  @UiThread
  public PicResultActivity_ViewBinding(PicResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicResultActivity_ViewBinding(final PicResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string only
    // names the binding in that error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // A debouncing listener drops clicks that follow too quickly, so a double tap does not open
    // MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lzl_iv_navigation_bar_left, "method 'onViewClicked'");
    navigationLeftView = view;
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
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    navigationLeftView.setOnClickListener(null);
    navigationLeftView = null;
  }
}
