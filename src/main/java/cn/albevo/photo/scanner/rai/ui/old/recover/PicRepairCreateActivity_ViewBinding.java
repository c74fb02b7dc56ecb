/*
 * Connects PicRepairCreateActivity to its layout. Each @BindView field is filled with the view of
 * the matching id found under a root view. Taps on btn_submit, iv_navigation_bar_left and ll_img1
 * to ll_img3 are forwarded to the activity's onViewClicked, which switches on the view id. Binding
 * happens once in the constructor, and unbind undoes it once, leaving the activity's view fields
 * null.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.albevo.photo.scanner.rai.widget.CompareImageView;

import pic.shartine.mobile.R;

public class PicRepairCreateActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private PicRepairCreateActivity target;

  /**
   * The click sources are held here so that unbind can detach their listeners. The ll_img views
   * have no activity field, so these are their only references.
   */
  private View viewBtnSubmit;

  private View viewIvNavigationBarLeft;

  private View viewLlImg1;

  private View viewLlImg2;

  private View viewLlImg3;

  @UiThread
  public PicRepairCreateActivity_ViewBinding(PicRepairCreateActivity target) {
    // The one-argument form searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicRepairCreateActivity_ViewBinding(final PicRepairCreateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, and castView throws if the
    // found view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    viewBtnSubmit = view;
    // The debounced listener hands the clicked view to onViewClicked, where the activity's own
    // jianGeTime check runs before the id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCompare = Utils.findRequiredViewAsType(source, R.id.iv_compare, "field 'ivCompare'", CompareImageView.class);
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft' and method 'onViewClicked'");
    target.ivNavigationBarLeft = Utils.castView(view, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft'", ImageView.class);
    viewIvNavigationBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSanjiao1 = Utils.findRequiredViewAsType(source, R.id.iv_sanjiao1, "field 'ivSanjiao1'", ImageView.class);
    target.ivSanjiao2 = Utils.findRequiredViewAsType(source, R.id.iv_sanjiao2, "field 'ivSanjiao2'", ImageView.class);
    target.ivSanjiao3 = Utils.findRequiredViewAsType(source, R.id.iv_sanjiao3, "field 'ivSanjiao3'", ImageView.class);
    target.rlNavigationBar = Utils.findRequiredViewAsType(source, R.id.rl_navigation_bar, "field 'rlNavigationBar'", RelativeLayout.class);
    target.tvAfterRepair = Utils.findRequiredViewAsType(source, R.id.tv_after_repair, "field 'tvAfterRepair'", TextView.class);
    target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
    target.tvNavigationBarRight = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_right, "field 'tvNavigationBarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_img1, "method 'onViewClicked'");
    viewLlImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_img2, "method 'onViewClicked'");
    viewLlImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_img3, "method 'onViewClicked'");
    viewLlImg3 = view;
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
    PicRepairCreateActivity target = this.target;
    // A second call throws. After this, the activity's btnSubmit and other view fields are null,
    // so any later use of them there meets null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.ivCompare = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.ivNavigationBarLeft = null;
    target.ivSanjiao1 = null;
    target.ivSanjiao2 = null;
    target.ivSanjiao3 = null;
    target.rlNavigationBar = null;
    target.tvAfterRepair = null;
    target.tvNavigationBarCenter = null;
    target.tvNavigationBarRight = null;

    // Detaching the listeners removes the references from these views back to the activity, held
    // through the anonymous classes.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvNavigationBarLeft.setOnClickListener(null);
    viewIvNavigationBarLeft = null;
    viewLlImg1.setOnClickListener(null);
    viewLlImg1 = null;
    viewLlImg2.setOnClickListener(null);
    viewLlImg2 = null;
    viewLlImg3.setOnClickListener(null);
    viewLlImg3 = null;
  }
}
