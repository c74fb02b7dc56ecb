/*
 * Connects DelUserActivity's back arrow and submit button to its onViewClicked handler, and
 * detaches them on unbind. The one-argument constructor binds against the activity window's decor
 * view, and the other binds against any given root. Each view is looked up by id, and its click is
 * wrapped in a DebouncingOnClickListener. unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package cn.albevo.photo.scanner.rai.ui.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pic.shartine.mobile.R;

public class DelUserActivity_ViewBinding implements Unbinder {
  private DelUserActivity target;

  private View ivNavigationBarLeftView;

  private View btnSubmitView;

  @UiThread
  public DelUserActivity_ViewBinding(DelUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelUserActivity_ViewBinding(final DelUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source. The text names the bound method for
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    ivNavigationBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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

    // The listeners are removed so the views no longer hold the anonymous classes that reference
    // the activity.
    ivNavigationBarLeftView.setOnClickListener(null);
    ivNavigationBarLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
