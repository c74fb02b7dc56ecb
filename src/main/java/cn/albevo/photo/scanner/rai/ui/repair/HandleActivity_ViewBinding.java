/*
 * Connects the back button and the submit button in HandleActivity's layout to its onClick through
 * debouncing listeners, and detaches them on unbind. The constructor looks up each view in the
 * given root, the window's decor view by default, and keeps both references so unbind can clear
 * the listeners. unbind may succeed only once.
 */
package cn.albevo.photo.scanner.rai.ui.repair;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pic.shartine.mobile.R;

public class HandleActivity_ViewBinding implements Unbinder {
    private HandleActivity target;
    /**
     * View found under lzl_iv_navigation_bar_left, kept so unbind can remove its listener.
     */
    private View bFind;
    private View bClearStatus;

    @UiThread
    public HandleActivity_ViewBinding(HandleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HandleActivity_ViewBinding(final HandleActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails when the id is absent, and the description text is used in that
        // error.
        view = Utils.findRequiredView(source, R.id.lzl_iv_navigation_bar_left, "method 'onClick'");
        bFind = view;
        // Debouncing drops rapid repeat clicks before onClick's own check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lzl_btn_submit, "method 'onClick'");
        bClearStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared as a flag, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        bFind.setOnClickListener(null);
        bFind = null;
        bClearStatus.setOnClickListener(null);
        bClearStatus = null;
    }
}
