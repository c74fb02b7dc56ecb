/*
 * Shows recovered images in a grid of quarter-screen-wide square cells, each with a checkbox.
 * Clicks, long presses and check changes are passed to the ImageRecoverHost. The row count is kept
 * in itemCount apart from the list, and only setItems updates it and tells RecyclerView what
 * changed. Because of that, the list given to the constructor shows nothing until setItems is
 * called.
 */
package cn.albevo.photo.scanner.rai.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.photo.recovery.core.module.base.ImageRecoverHost;
import app.photo.recovery.core.module.scan.model.ImageInfo;
import cn.albevo.photo.scanner.rai.listener.DebouncedClickListener;

import pic.shartine.mobile.R;

public class ImageRecoverAdapter extends RecyclerView.Adapter {

  /**
   * The count RecyclerView sees. It can lag behind items.size() when the list grows in place
   * without a setItems call.
   */
  public AtomicInteger itemCount = new AtomicInteger(0);
  public List<ImageInfo> items = new ArrayList<>();
  public final AppCompatActivity activity;
  public final ImageRecoverHost host;
  public final LayoutInflater inflater;
  public final int imageWidth;
  public final int imageHeight;
  public final int rootWidth;

  public ImageRecoverAdapter(final ImageRecoverHost activity, List<ImageInfo> items) {
    this.host = activity;
    this.activity = activity.getMyActivity();
    this.inflater = LayoutInflater.from(this.activity);
    // A quarter of the screen width gives four cells per row. On a 1080 px screen, each cell and
    // its square image are 270 px wide.
    rootWidth = this.activity.getResources().getDisplayMetrics().widthPixels / 4;
    imageWidth = this.activity.getResources().getDisplayMetrics().widthPixels / 4;
    imageHeight = this.imageWidth;
    this.items = items;
  }

  /**
   * Stores the list and compares its size with the previous count to pick a notification. A null
   * list leaves the count and the view untouched.
   */
  public void setItems(List<ImageInfo> items) {
    this.items = items;
    if (this.items != null) {
      final int oldCount = itemCount.get();
      final int newCount = this.items.size();

      // The first fill and any shrink redraw everything. Growth from 20 to 35 sends
      // notifyItemRangeInserted(20, 15), which assumes the old items stayed in front. An equal
      // size sends no notification, so changes at the same size are not redrawn.
      if (oldCount == 0) {
        itemCount.set(newCount);
        notifyDataSetChanged();
      } else if (oldCount < newCount) {
        itemCount.set(newCount);
        notifyItemRangeInserted(oldCount, newCount - oldCount);
      } else if (oldCount > newCount) {
        itemCount.set(newCount);
        notifyDataSetChanged();
      }
    }
  }

  /**
   * Inflates one cell and sizes it in code: the image as an imageWidth square and the root at
   * rootWidth with height following its content.
   */
  public MyViewHolder buildViewHolder(final ViewGroup parent) {
    final View itemView =
        inflater.inflate(R.layout.cell_image_recover_anim, parent, false);
    final MyViewHolder vh = new MyViewHolder(itemView);
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
    vh.image.setLayoutParams(lp);
    ViewGroup.LayoutParams lp2 =
        new ViewGroup.LayoutParams(rootWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    vh.root.setLayoutParams(lp2);
    return vh;
  }

  @Override
  public int getItemCount() {
    return itemCount.get();
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final MyViewHolder vh = (MyViewHolder) holder;

    // The guard skips binding when the count is ahead of the list, so such a cell keeps whatever
    // it showed before.
    if (position < items.size()) {
      final ImageInfo info = items.get(position);
      if (info != null) {
        // The bound position is written back on the item, so the host can find the item's cell
        // later.
        info.position = position;
        vh.item = info;
        // The type and size labels are reset on every bind, so a recycled cell never shows the
        // previous item's values.
        vh.typeText.setText("UNKNOWN");
        vh.sizeText.setText("");
        vh.image.setImageURI(Uri.fromFile(new File(info.path)));
        // The listener is cleared before restoring the checked state, so a recycled row does not
        // fire the previous row's listener; the new one hands the tick on to this item.
        vh.checkBox.setOnCheckedChangeListener(null);
        vh.checkBox.setChecked(info.selected);
        // The lambda captures this bind's item and position. It updates the item's selected flag
        // before telling the host, so the host sees the new state.
        vh.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
          info.selected = isChecked;
          host.onImageCheckChanged(info, position);
        });
        // New listeners are made on each bind for the same reason, tying clicks to the item now
        // shown.
        vh.root.setOnClickListener(new ItemClickListener(info, position));
        vh.root.setOnLongClickListener(new ItemLongClickListener(info, position));
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    return this.buildViewHolder(viewGroup);
  }

  @Override
  public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
  }

  /**
   * Holds the cell's views, looked up once when the cell is inflated, plus the item last bound to
   * it.
   */
  public static class MyViewHolder extends RecyclerView.ViewHolder {
    public final SimpleDraweeView image;
    public final TextView typeText;
    public final TextView sizeText;
    public final LinearLayout root;
    public final CheckBox checkBox;
    public ImageInfo item;

    public MyViewHolder(final View itemView) {
      super(itemView);
      image = (SimpleDraweeView) itemView.findViewById(R.id.my_image_view);

      typeText = (TextView) itemView.findViewById(R.id.imgChicunTextView);
      sizeText = (TextView) itemView.findViewById(R.id.imgDaxiaoTextView);
      root = (LinearLayout) itemView.findViewById(R.id.ll_root);
      checkBox = (CheckBox) itemView.findViewById(R.id.cb_select);
      ImageView iv_shuiying = (ImageView) itemView.findViewById(R.id.iv_shuiying);

    }
  }

  /**
   * Passes a short tap to host.onImageClick through the DebouncedClickListener callback
   * onMultiClick.
   */
  public class ItemClickListener extends DebouncedClickListener {
    public final int position;
    public final ImageInfo item;

    public ItemClickListener(final ImageInfo item, final int position) {
      this.item = item;
      this.position = position;
    }

    @Override
    public void onMultiClick(View view) {
      host.onImageClick(item, position);
    }
  }

  /**
   * A long press reaches the same host call as a tap.
   */
  public class ItemLongClickListener implements View.OnLongClickListener {
    public final int position;
    public final ImageInfo item;

    public ItemLongClickListener(final ImageInfo item, final int position) {
      this.item = item;
      this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
      host.onImageClick(item, position);
      // Returning true consumes the long press, so lifting the finger does not also run the click
      // listener and call onImageClick again.
      return true;
    }
  }
}
