/*
 * Binds DiamondVipComboFragment's annotated fields and click handler to a view tree, following
 * Butter Knife's Unbinder scheme. The constructor looks up each required view in source and
 * assigns it to the matching public field on the fragment. It also attaches debouncing click
 * listeners to the notice icon and the pay container, and keeps both views so the listeners can be
 * removed later. unbind clears the fields and listeners and can run only once.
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

public class DiamondVipComboFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public DiamondVipComboFragment target;

  /**
   * Holds the iv_notice view so unbind can detach its listener.
   */
  public View view2131231152;

  /**
   * Holds the ll_container_pay view so unbind can detach its listener.
   */
  public View view2131231081;

  @UiThread
  public DiamondVipComboFragment_ViewBinding(final DiamondVipComboFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view has a different
    // type, so the layout must provide every one of them.
    target.ivVipMarkDiamond = Utils.findRequiredViewAsType(source, R.id.iv_vip_mark_diamond, "field 'ivVipMarkDiamond'", ImageView.class);
    target.ivVipMarkGold = Utils.findRequiredViewAsType(source, R.id.iv_vip_mark_gold, "field 'ivVipMarkGold'", ImageView.class);
    target.rvCombo = Utils.findRequiredViewAsType(source, R.id.rv_combo, "field 'rvCombo'", RecyclerView.class);
    target.rvHit = Utils.findRequiredViewAsType(source, R.id.rv_hit, "field 'rvHit'", RecyclerView.class);
    target.rvPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'rvPrivilege'", RecyclerView.class);
    target.tvBtnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_btn_submit, "field 'tvBtnSubmit'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNilkname = Utils.findRequiredViewAsType(source, R.id.tv_nilkname, "field 'tvNilkname'", TextView.class);
    target.tvPrivilegeTitle = Utils.findRequiredViewAsType(source, R.id.tv_privilege_title, "field 'tvPrivilegeTitle'", TextView.class);
    target.tvSpecialHit2 = Utils.findRequiredViewAsType(source, R.id.tv_special_hit2, "field 'tvSpecialHit2'", TextView.class);
    target.tvSubmitPrice = Utils.findRequiredViewAsType(source, R.id.tv_submit_price, "field 'tvSubmitPrice'", TextView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    // castView only checks the type; the plain View is what gets kept and given the listener.
    Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    view2131231152 = view;
    // Both listeners pass the clicked view on, so onViewClicked branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_pay, "field 'llContainerPay' and method 'onViewClicked'");
    Utils.castView(view, R.id.ll_container_pay, "field 'llContainerPay'", LinearLayout.class);
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must contain these two views with these types; the lookup results are not stored.
    Utils.findRequiredViewAsType(source, R.id.ll_container_hit, "field 'llContainerHit'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", QMUIRadiusImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondVipComboFragment target = this.target;
    // A second call to unbind throws here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVipMarkDiamond = null;
    target.ivVipMarkGold = null;
    target.rvCombo = null;
    target.rvHit = null;
    target.rvPrivilege = null;
    target.tvBtnSubmit = null;
    target.tvDate = null;
    target.tvNilkname = null;
    target.tvPrivilegeTitle = null;
    target.tvSpecialHit2 = null;
    target.tvSubmitPrice = null;
    target.tvTypeTitle = null;

    // Removing the listeners drops their references back to the fragment before the views are
    // released.
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
  }
}
