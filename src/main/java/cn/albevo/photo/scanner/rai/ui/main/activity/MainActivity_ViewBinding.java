/*
 * Connects the three bottom tab views of MainActivity to its onViewClicked handler and disconnects
 * them again on unbind. Each view is looked up by id as a required view, given a ButterKnife
 * DebouncingOnClickListener, and kept in a field so unbind can remove the listener.
 */
package cn.albevo.photo.scanner.rai.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pic.shartine.mobile.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View view7f0801f0;

    private View view7f0801f1;

    private View view7f0801f2;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so the tab ids are searched in the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, final View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_tab_home, "method 'onViewClicked'");
        this.view7f0801f0 = view;
        // The debouncing listener drops extra clicks that arrive before it is re-enabled on the
        // main thread, and MainActivity adds its own 300 ms check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab_tool, "method 'onViewClicked'");
        this.view7f0801f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab_my, "method 'onViewClicked'");
        this.view7f0801f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws, since the first one cleared target.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        this.view7f0801f0.setOnClickListener(null);
        this.view7f0801f0 = null;
        this.view7f0801f1.setOnClickListener(null);
        this.view7f0801f1 = null;
        this.view7f0801f2.setOnClickListener(null);
        this.view7f0801f2 = null;
    }
}
