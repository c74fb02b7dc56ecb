/*
 * Binds the layout's views to AppSetActivity. The constructor looks up each required view under a
 * root and stores it in the matching activity field. It also attaches a DebouncingOnClickListener
 * that forwards taps to onViewClicked. The six clickable views are kept here so unbind can detach
 * their listeners, and unbind also clears every bound activity field. Binding is one-shot: after
 * unbind has run, a second call throws IllegalStateException.
 */
package cn.albevo.photo.scanner.rai.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pic.shartine.mobile.R;

public class AppSetActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null, and that null marks the
     * binding as released.
     */
    private AppSetActivity target;

    /**
     * Each of these fields holds one view that received a click listener, kept only so unbind can
     * remove that listener.
     */
    private View view7f08007e;
    private View view7f0801d9;
    private View view7f0801da;
    private View view7f0801df;
    private View view7f080166;
    private View view7f0801d5;

    @UiThread
    public AppSetActivity_ViewBinding(AppSetActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppSetActivity_ViewBinding(final AppSetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the message quotes the given field and
        // method description. A layout missing any of these ids therefore fails at bind time, not
        // on first use.
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
        target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
        view7f08007e = view;
        // DebouncingOnClickListener drops every click, on every debounced view, until its reset
        // (posted to the view) has run. A quick double tap therefore reaches onViewClicked once,
        // and the activity's own jianGeTime check applies on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_item_limits_intr, "field 'llItemLimitsIntr' and method 'onViewClicked'");
        target.llItemLimitsIntr = Utils.castView(view, R.id.ll_item_limits_intr, "field 'llItemLimitsIntr'", LinearLayout.class);
        view7f0801d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_item_open_source, "field 'llItemOpenSource' and method 'onViewClicked'");
        target.llItemOpenSource = Utils.castView(view, R.id.ll_item_open_source, "field 'llItemOpenSource'", LinearLayout.class);
        view7f0801da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_item_unsubscribe, "field 'llItemUnsubscribe' and method 'onViewClicked'");
        target.llItemUnsubscribe = Utils.castView(view, R.id.ll_item_unsubscribe, "field 'llItemUnsubscribe'", LinearLayout.class);
        view7f0801df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step by findRequiredViewAsType
        // and are not kept here.
        target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
        target.vLineLimitsIntr = Utils.findRequiredView(source, R.id.v_line_limits_intr, "field 'vLineLimitsIntr'");
        target.vLineOpenSource = Utils.findRequiredView(source, R.id.v_line_open_source, "field 'vLineOpenSource'");
        // The back icon and the clear item have no activity field. Only their listeners are
        // installed, and the views are kept here for unbind.
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
        view7f080166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_item_clear, "method 'onViewClicked'");
        view7f0801d5 = view;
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
        AppSetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, which is what makes a repeated unbind hit the
        // exception above.
        this.target = null;

        target.btnLogout = null;
        target.llItemLimitsIntr = null;
        target.llItemOpenSource = null;
        target.llItemUnsubscribe = null;
        target.tvNavigationBarCenter = null;
        target.vLineLimitsIntr = null;
        target.vLineOpenSource = null;

        // Removing each listener drops the view's reference to the listener, and with it the
        // listener's reference to the activity.
        view7f08007e.setOnClickListener(null);
        view7f08007e = null;
        view7f0801d9.setOnClickListener(null);
        view7f0801d9 = null;
        view7f0801da.setOnClickListener(null);
        view7f0801da = null;
        view7f0801df.setOnClickListener(null);
        view7f0801df = null;
        view7f080166.setOnClickListener(null);
        view7f080166 = null;
        view7f0801d5.setOnClickListener(null);
        view7f0801d5 = null;
    }
}
