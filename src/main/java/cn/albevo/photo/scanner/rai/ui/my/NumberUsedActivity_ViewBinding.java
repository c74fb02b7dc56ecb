/*
 * Binds NumberUsedActivity. It assigns the required recyclerView and tvNavigationBarCenter fields
 * by id and type. It routes clicks on the back arrow and the right navigation text through
 * debouncing listeners to onViewClicked. The single-argument constructor uses the window's decor
 * view as the root. unbind copies target into a local before nulling this.target, so the injected
 * fields can still be cleared. A second call throws.
 */
package cn.albevo.photo.scanner.rai.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pic.shartine.mobile.R;

public class NumberUsedActivity_ViewBinding implements Unbinder {
  private NumberUsedActivity target;

  private View ivNavigationBarLeftView;

  private View tvNavigationBarRightView;

  @UiThread
  public NumberUsedActivity_ViewBinding(NumberUsedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NumberUsedActivity_ViewBinding(final NumberUsedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view found is not of the given
    // class. A layout lacking either id cannot be bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    ivNavigationBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navigation_bar_right, "method 'onViewClicked'");
    tvNavigationBarRightView = view;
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
    NumberUsedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNavigationBarCenter = null;

    // The two click views are kept as fields only so their listeners can be removed here. The
    // injected fields are cleared on the activity itself.
    ivNavigationBarLeftView.setOnClickListener(null);
    ivNavigationBarLeftView = null;
    tvNavigationBarRightView.setOnClickListener(null);
    tvNavigationBarRightView = null;
  }
}
