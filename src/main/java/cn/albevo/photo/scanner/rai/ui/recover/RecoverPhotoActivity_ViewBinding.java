/*
 * Wires RecoverPhotoActivity's back icon and recover button to its onViewClicked method for Butter
 * Knife, and removes that wiring in unbind. Both listeners are DebouncingOnClickListener
 * instances, which drop a click that follows too closely after another. The binding keeps the
 * target and both views until unbind clears them, and a second unbind throws.
 */
package cn.albevo.photo.scanner.rai.ui.recover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pic.shartine.mobile.R;

public class RecoverPhotoActivity_ViewBinding implements Unbinder {
  private RecoverPhotoActivity target;

  private View ivNavigationBarLeftView;

  private View tvRecoverView;

  @UiThread
  public RecoverPhotoActivity_ViewBinding(RecoverPhotoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoverPhotoActivity_ViewBinding(final RecoverPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the binding in that error.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    ivNavigationBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recover, "method 'onViewClicked'");
    tvRecoverView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from calling back into the released activity.
    ivNavigationBarLeftView.setOnClickListener(null);
    ivNavigationBarLeftView = null;
    tvRecoverView.setOnClickListener(null);
    tvRecoverView = null;
  }
}
