/*
 * Binds the layout's views to ComboActivity. The constructor looks up each required view under a
 * root and stores it in the activity field of the same name. It also attaches a
 * DebouncingOnClickListener to the back icon, the pay area and the user area. The back icon calls
 * the no-argument onViewClicked(), while the pay and user areas call onViewClicked(View), matching
 * the activity's two @OnClick methods. Those three views are kept so unbind can remove their
 * listeners. unbind also nulls every bound activity field and throws IllegalStateException if run
 * twice.
 */
package cn.albevo.photo.scanner.rai.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pic.shartine.mobile.R;

public class ComboActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private ComboActivity target;

    /**
     * Each holds one view that received a listener, kept only so unbind can detach it.
     */
    private View view7f080166;
    private View view7f0801b0;
    private View view7f0802bd;

    @UiThread
    public ComboActivity_ViewBinding(ComboActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComboActivity_ViewBinding(final ComboActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step. A missing id or a wrong view type
        // throws, with the quoted field name in the message.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", QMUIRadiusImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft' and method 'onViewClicked'");
        target.ivNavigationBarLeft = Utils.castView(view, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft'", ImageView.class);
        view7f080166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument overload, so the back icon reaches handleBack rather than
                // the switch on view ids.
                target.onViewClicked();
            }
        });
        target.ivNavigationBarRight = Utils.findRequiredViewAsType(source, R.id.iv_navigation_bar_right, "field 'ivNavigationBarRight'", ImageView.class);
        target.ivVipMarkDiamond = Utils.findRequiredViewAsType(source, R.id.iv_vip_mark_diamond, "field 'ivVipMarkDiamond'", ImageView.class);
        target.ivVipMarkGold = Utils.findRequiredViewAsType(source, R.id.iv_vip_mark_gold, "field 'ivVipMarkGold'", ImageView.class);
        // This is the activity's own pay area. Its handler passes the click on, delayed, to the
        // pay view inside the current fragment.
        view = Utils.findRequiredView(source, R.id.ll_container_pay, "field 'llContainerPay' and method 'onViewClicked'");
        target.llContainerPay = Utils.castView(view, R.id.ll_container_pay, "field 'llContainerPay'", LinearLayout.class);
        view7f0801b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llMagicIndicator = Utils.findRequiredViewAsType(source, R.id.ll_magicIndicator, "field 'llMagicIndicator'", LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        // Taps on the user area reach the same onViewClicked(View) switch as the pay area.
        view = Utils.findRequiredView(source, R.id.rl_container_userinfo, "field 'rlContainerUserinfo' and method 'onViewClicked'");
        target.rlContainerUserinfo = Utils.castView(view, R.id.rl_container_userinfo, "field 'rlContainerUserinfo'", RelativeLayout.class);
        view7f0802bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_topBar, "field 'rlTopBar'", RelativeLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
        target.tvBtnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_btn_submit, "field 'tvBtnSubmit'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvNilkname = Utils.findRequiredViewAsType(source, R.id.tv_nilkname, "field 'tvNilkname'", TextView.class);
        target.tvSubmitPrice = Utils.findRequiredViewAsType(source, R.id.tv_submit_price, "field 'tvSubmitPrice'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local before the field is nulled. The rest of unbind can then
        // clear the activity's fields, while a second call finds null and throws.
        ComboActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivHeader = null;
        target.ivNavigationBarLeft = null;
        target.ivNavigationBarRight = null;
        target.ivVipMarkDiamond = null;
        target.ivVipMarkGold = null;
        target.llContainerPay = null;
        target.llMagicIndicator = null;
        target.magicIndicator = null;
        target.rlContainerUserinfo = null;
        target.rlTopBar = null;
        target.scrollview = null;
        target.tvBtnSubmit = null;
        target.tvDate = null;
        target.tvNilkname = null;
        target.tvSubmitPrice = null;
        target.viewPager = null;

        // Removing the listeners drops the views' references to listeners that hold the activity.
        view7f080166.setOnClickListener(null);
        view7f080166 = null;
        view7f0801b0.setOnClickListener(null);
        view7f0801b0 = null;
        view7f0802bd.setOnClickListener(null);
        view7f0802bd = null;
    }
}
