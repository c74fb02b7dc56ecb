/*
 * Attaches MyFragment to its layout: the constructor assigns swipeRefreshLayout from source and
 * gives each of the four item views a DebouncingOnClickListener that forwards the clicked view to
 * target.onViewClicked. Each clickable view is kept in a field so unbind can remove its listener.
 * unbind also clears swipeRefreshLayout and target, and a second call throws
 * IllegalStateException.
 */
package cn.albevo.photo.scanner.rai.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pic.shartine.mobile.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View view7f0801e0;

  private View view7f0801e2;

  private View view7f0801d4;

  private View view7f0801d8;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no swipe_refresh_layout of type
    // SwipeRefreshLayout, so the field is non-null once this constructor returns.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_item_user_service, "method 'onViewClicked'");
    view7f0801e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_yinsi, "method 'onViewClicked'");
    view7f0801e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_bbgx, "method 'onViewClicked'");
    view7f0801d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_kefu, "method 'onViewClicked'");
    view7f0801d8 = view;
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
    MyFragment target = this.target;
    // Copying target to a local first lets unbind null the field and still clear the fragment's
    // swipeRefreshLayout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;

    view7f0801e0.setOnClickListener(null);
    view7f0801e0 = null;
    view7f0801e2.setOnClickListener(null);
    view7f0801e2 = null;
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
  }
}
