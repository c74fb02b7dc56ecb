/*
 * Binds the reveal screen's back, crop and confirm views so that each tap calls onClick through a
 * debouncing listener. unbind removes those listeners and drops the references.
 */
package cn.albevo.photo.scanner.rai.ui.repair;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pic.shartine.mobile.R;

public class RevealActivity_ViewBinding implements Unbinder {

    /**
     * Held only until unbind; a null value marks the binding as already cleared.
     */
    private RevealActivity target;

    private View ivNavigationBarLeftView;
    private View lzlIvCjView;
    private View lzlIvSureView;

    @UiThread
    public RevealActivity_ViewBinding(RevealActivity activity) {
        // Uses the window's decor view as the root for every view lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RevealActivity_ViewBinding(final RevealActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, so all three views must exist in the
        // layout. The text names onClick for that failure message.
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onClick'");
        ivNavigationBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lzl_iv_cj, "method 'onClick'");
        lzlIvCjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lzl_iv_sure, "method 'onClick'");
        lzlIvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RevealActivity target = this.target;
        // unbind may run once per binding; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each listener is removed before its reference is dropped, so later taps no longer reach
        // the activity.
        ivNavigationBarLeftView.setOnClickListener(null);
        ivNavigationBarLeftView = null;
        lzlIvCjView.setOnClickListener(null);
        lzlIvCjView = null;
        lzlIvSureView.setOnClickListener(null);
        lzlIvSureView = null;
    }
}
