package cn.albevo.photo.scanner.rai.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;

import pic.shartine.mobile.R;

/**
 * Lists File items using the item_photo row layout.
 */
public class VideoAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    public VideoAdapter() {
        super(R.layout.item_photo);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, File item) {
        Glide.with(helper.itemView).load(item).into((ImageView) helper.getView(R.id.iv_photo));
        bindExtras();
    }

    public void bindExtras() {
    }
}
