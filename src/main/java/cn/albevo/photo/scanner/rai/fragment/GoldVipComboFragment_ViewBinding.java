/*
 * A ButterKnife-style binder for GoldVipComboFragment. The constructor looks up views by id in the
 * source view and fails if any required id is missing or has the wrong type. It stores seven of
 * the views on fragment fields and only checks the rest. It also sends clicks on three views to
 * target.onViewClicked through debounced listeners. unbind() undoes this once: it clears the
 * fields, detaches the listeners and throws if called again.
 */
package cn.albevo.photo.scanner.rai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import pic.shartine.mobile.R;

public class GoldVipComboFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() sets it to null, and that null is how a second unbind() is
     * detected.
     */
    public GoldVipComboFragment target;
    /**
     * Held only so unbind() can remove its click listener; the same holds for payView and
     * noticeView.
     */
    public View userInfoView;
    public View payView;
    public View noticeView;

    @UiThread
    public GoldVipComboFragment_ViewBinding(final GoldVipComboFragment target, View source) {
        this.target = target;
        // Views that are only checked for presence, not stored on the fragment
        Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", QMUIRadiusImageView.class);
        // The view is looked up once and then type-checked by castView; the cast result is
        // dropped, and only the untyped view is kept for the listener.
        View view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
        Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
        this.noticeView = view;
        // The anonymous listener captures target, so every click on this view calls
        // target.onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.iv_vip_mark_diamond, "field 'ivVipMarkDiamond'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.iv_vip_mark_gold, "field 'ivVipMarkGold'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.ll_container_hit, "field 'llContainerHit'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_container_pay, "field 'llContainerPay' and method 'onViewClicked'");
        Utils.castView(view2, R.id.ll_container_pay, "field 'llContainerPay'", LinearLayout.class);
        this.payView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.rv_combo, "field 'rvCombo'", RecyclerView.class);
        // Only these seven fields are written on the fragment, and unbind() clears exactly these
        // seven.
        target.rvHit = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_hit, "field 'rvHit'", RecyclerView.class);
        target.rvPrivilege = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'rvPrivilege'", RecyclerView.class);
        target.tvBtnSubmit = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_btn_submit, "field 'tvBtnSubmit'", TextView.class);
        target.tvDate = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvNilkname = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_nilkname, "field 'tvNilkname'", TextView.class);
        target.tvPrivilegeTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_privilege_title, "field 'tvPrivilegeTitle'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_special_hit2, "field 'tvSpecialHit2'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_submit_price, "field 'tvSubmitPrice'", TextView.class);
        target.tvTypeTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
        // This container gets a listener but no field, so only the id's presence is required, not
        // its class.
        View view3 = Utils.findRequiredView(source, R.id.rl_container_userinfo, "method 'onViewClicked'");
        this.userInfoView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so the fragment's fields
        // can still be nulled afterwards.
        GoldVipComboFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvHit = null;
        target.rvPrivilege = null;
        target.tvBtnSubmit = null;
        target.tvDate = null;
        target.tvNilkname = null;
        target.tvPrivilegeTitle = null;
        target.tvTypeTitle = null;
        // Removing the listener drops the view's reference to the captured fragment, which would
        // otherwise stay reachable from the view tree.
        this.noticeView.setOnClickListener(null);
        this.noticeView = null;
        this.payView.setOnClickListener(null);
        this.payView = null;
        this.userInfoView.setOnClickListener(null);
        this.userInfoView = null;
    }
}
