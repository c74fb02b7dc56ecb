/*
 * Fills twelve view fields of PicResultPreviewActivity from the layout and wires its three
 * clickable views to onViewClicked through debouncing listeners. The constructor keeps those three
 * views in its own fields. unbind clears the target, sets all twelve activity fields to null and
 * detaches the three listeners. After unbind, any code that touches those fields, such as
 * onCompareTouch using tvTag or ivCrop, would hit null.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pic.shartine.mobile.R;

public class PicResultPreviewActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; that null marks the bindings as cleared.
   */
  private PicResultPreviewActivity target;
  private View navigationLeftView;
  private View saveView;
  private View shareView;

  @UiThread
  public PicResultPreviewActivity_ViewBinding(PicResultPreviewActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicResultPreviewActivity_ViewBinding(final PicResultPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not the given type; the description string
    // appears only in that error message.
    target.ivCrop = Utils.findRequiredViewAsType(source, R.id.iv_crop, "field 'ivCrop'", ImageView.class);
    target.ivCut = Utils.findRequiredViewAsType(source, R.id.iv_cut, "field 'ivCut'", ImageView.class);
    target.ivLeft90 = Utils.findRequiredViewAsType(source, R.id.iv_left90, "field 'ivLeft90'", ImageView.class);
    // Clickable views are fetched and cast in two steps, because the same view fills a field and
    // also gets a listener that unbind must remove.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft' and method 'onViewClicked'");
    target.ivNavigationBarLeft = Utils.castView(view, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft'", ImageView.class);
    navigationLeftView = view;
    // Debouncing drops a rapid second click, so the exit dialog cannot be triggered twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContainerEditPic = Utils.findRequiredViewAsType(source, R.id.ll_container_edit_pic, "field 'llContainerEditPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_container_save, "field 'llContainerSave' and method 'onViewClicked'");
    target.llContainerSave = Utils.castView(view, R.id.ll_container_save, "field 'llContainerSave'", LinearLayout.class);
    saveView = view;
    // Routes save-area clicks to onViewClicked, which opens the save confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_share, "field 'llContainerShare' and method 'onViewClicked'");
    target.llContainerShare = Utils.castView(view, R.id.ll_container_share, "field 'llContainerShare'", LinearLayout.class);
    shareView = view;
    // Routes share-area clicks to onViewClicked, which reads picBean, so picBean must already be
    // loaded when this is clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only and get no listeners.
    target.rlNavigationBar = Utils.findRequiredViewAsType(source, R.id.rl_navigation_bar, "field 'rlNavigationBar'", RelativeLayout.class);
    target.tvCut = Utils.findRequiredViewAsType(source, R.id.tv_cut, "field 'tvCut'", TextView.class);
    target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
    target.tvNavigationBarRight = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_right, "field 'tvNavigationBarRight'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept so the fields can still be cleared through it after this.target is set
    // to null.
    PicResultPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.ivCrop = null;
    target.ivCut = null;
    target.ivLeft90 = null;
    target.ivNavigationBarLeft = null;
    target.llContainerEditPic = null;
    target.llContainerSave = null;
    target.llContainerShare = null;
    target.rlNavigationBar = null;
    target.tvCut = null;
    target.tvNavigationBarCenter = null;
    target.tvNavigationBarRight = null;
    target.tvTag = null;

    // The listeners capture the activity, so they are removed as each stored view reference is
    // dropped.
    navigationLeftView.setOnClickListener(null);
    navigationLeftView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
