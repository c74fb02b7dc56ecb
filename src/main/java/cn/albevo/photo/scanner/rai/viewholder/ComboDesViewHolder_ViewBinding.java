/*
 * Checks at bind time that a row layout holds one image view and two text views of the right
 * types, failing otherwise. It keeps only the holder, and only so that unbind can run once.
 */
package cn.albevo.photo.scanner.rai.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import java.util.Objects;

import pic.shartine.mobile.R;

public class ComboDesViewHolder_ViewBinding implements Unbinder {
  public ComboDesViewHolder target;

  @UiThread
  public ComboDesViewHolder_ViewBinding(ComboDesViewHolder target, View source) {
    this.target = target;

    // The holder has no fields for these views; the lookups only verify they exist
    Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    Objects.requireNonNull(target);
    Utils.findRequiredViewAsType(source, R.id.tv_exclusive, "field 'tvExclusive'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target marks the binding spent, so a second unbind throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
