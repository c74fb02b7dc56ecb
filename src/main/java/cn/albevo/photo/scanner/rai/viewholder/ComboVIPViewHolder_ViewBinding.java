/*
 * Verifies at bind time that a row layout contains one image view, three linear layouts and six
 * text views under the listed ids. It throws if any view is missing or has the wrong type. No view
 * references are kept, and the binding holds only the target, which unbind clears.
 */
package cn.albevo.photo.scanner.rai.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import java.util.Objects;

import pic.shartine.mobile.R;

public class ComboVIPViewHolder_ViewBinding implements Unbinder {
  public ComboVIPViewHolder target;

  @UiThread
  public ComboVIPViewHolder_ViewBinding(ComboVIPViewHolder target, View source) {
    this.target = target;

    // The holder has no fields for these views; the lookups only verify they exist
    Utils.findRequiredViewAsType(source, R.id.iv_selec, "field 'ivSelec'", ImageView.class);
    Objects.requireNonNull(target);
    Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.ll_container_hot, "field 'llContainerHot'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.ll_container_zh, "field 'llContainerZh'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'tvCombo'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_hot_title, "field 'tvHotTitle'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_rmb_str, "field 'tvRmbStr'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tvZh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target marks the binding spent, so calling unbind again throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
