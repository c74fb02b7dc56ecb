/*
 * Binds the preview screen's back, share and save views so that each tap reaches onViewClicked
 * through a debouncing listener. unbind later removes those listeners and drops the references.
 */
package cn.albevo.photo.scanner.rai.ui.repair;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pic.shartine.mobile.R;

public class RepairResultPreViewActivity_ViewBinding implements Unbinder {

    /**
     * Held only between construction and unbind; a null value marks the binding as already
     * cleared.
     */
    private RepairResultPreViewActivity target;

    private View ivNavigationBarLeftView;
    private View llContainerShareView;
    private View llContainerSaveView;

    @UiThread
    public RepairResultPreViewActivity_ViewBinding(RepairResultPreViewActivity activity) {
        // Uses the window's decor view as the root for every view lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RepairResultPreViewActivity_ViewBinding(final RepairResultPreViewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, so the layout must contain all three
        // views. The text names the target method for that failure message.
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
        ivNavigationBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_share, "method 'onViewClicked'");
        llContainerShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_save, "method 'onViewClicked'");
        llContainerSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairResultPreViewActivity target = this.target;
        // unbind may run once per binding; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        ivNavigationBarLeftView.setOnClickListener(null);
        ivNavigationBarLeftView = null;
        llContainerShareView.setOnClickListener(null);
        llContainerShareView = null;
        llContainerSaveView.setOnClickListener(null);
        llContainerSaveView = null;
    }
}
