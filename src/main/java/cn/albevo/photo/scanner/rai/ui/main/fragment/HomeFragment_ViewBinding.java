/*
 * Binds HomeFragment's banner, header and header title fields from the fragment's view, and routes
 * clicks on the six home feature entries to onClick. Lookups use ButterKnife's required-view
 * helpers, which throw when an id is missing from the layout or, for fields, when the view has the
 * wrong type. The click views are kept in fields so unbind can detach their listeners and drop the
 * references. unbind also nulls the three fragment fields, so fragment code must not use them
 * afterwards.
 */
package cn.albevo.photo.scanner.rai.ui.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import pic.shartine.mobile.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View view7f080209;

    private View view7f08020a;

    private View view7f080208;

    private View view7f08020b;

    private View view7f080206;

    private View view7f080207;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        // The target field is used only by unbind; the listeners capture the constructor's final
        // target parameter instead.
        this.target = target;

        View view;
        // These assignments write straight into the fragment's public fields, replacing the values
        // on HomeFragment itself.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.llNavigationBar = Utils.findRequiredViewAsType(source, R.id.ll_navigation_bar, "field 'llNavigationBar'", RelativeLayout.class);
        target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
        // Each of the six entries gets its own debouncing listener; all of them call the same
        // onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.lzl_home_photo_lashenfangda, "method 'onClick'");
        this.view7f080209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lzl_home_photo_lashenhuifu, "method 'onClick'");
        this.view7f08020a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lzl_home_photo_guobaoxiufu, "method 'onClick'");
        this.view7f080208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lzl_home_photo_quwu, "method 'onClick'");
        this.view7f08020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lzl_home_heibai_caise, "method 'onClick'");
        this.view7f080206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lzl_home_mohu_qingxi, "method 'onClick'");
        this.view7f080207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these leaves HomeFragment's banner and header fields null, so fragment code
        // such as onStart's banner.start() must not run after unbind.
        target.banner = null;
        target.llNavigationBar = null;
        target.tvNavigationBarCenter = null;

        // Removing each listener stops clicks from reaching the fragment, and nulling the field
        // releases the view.
        this.view7f080209.setOnClickListener(null);
        this.view7f080209 = null;
        this.view7f08020a.setOnClickListener(null);
        this.view7f08020a = null;
        this.view7f080208.setOnClickListener(null);
        this.view7f080208 = null;
        this.view7f08020b.setOnClickListener(null);
        this.view7f08020b = null;
        this.view7f080206.setOnClickListener(null);
        this.view7f080206 = null;
        this.view7f080207.setOnClickListener(null);
        this.view7f080207 = null;
    }
}
