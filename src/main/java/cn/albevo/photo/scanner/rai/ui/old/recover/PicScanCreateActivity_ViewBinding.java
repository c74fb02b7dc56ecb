/*
 * Wires a PicScanCreateActivity's views. It looks up the GIF image and the navigation bar title
 * into the activity's fields, and sends clicks on the left navigation icon and the submit button
 * to the activity's onViewClicked. unbind undoes this: it detaches both listeners and nulls every
 * field it set, and it can run only once per binding.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pic.shartine.mobile.R;

public class PicScanCreateActivity_ViewBinding implements Unbinder {
    private PicScanCreateActivity target;
    private View navLeftView;
    private View submitView;

    @UiThread
    public PicScanCreateActivity_ViewBinding(PicScanCreateActivity target) {
        // Without an explicit root view, lookups search the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicScanCreateActivity_ViewBinding(PicScanCreateActivity target, View source) {
        this.target = target;

        target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
        target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
        View view;
        // This view gets no field in the activity, only a click handler; the reference is kept
        // here so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
        navLeftView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one
        // before it reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        submitView = view;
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
        PicScanCreateActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGif = null;
        target.tvNavigationBarCenter = null;

        navLeftView.setOnClickListener(null);
        navLeftView = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
