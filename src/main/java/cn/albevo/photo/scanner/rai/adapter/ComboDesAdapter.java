/*
 * Binds each describe entry of a goods list to a row with its title, its mark text and an icon.
 * The row layout comes from the caller through the constructor. After the standard fields are set,
 * convert calls bindExtras, which does nothing here and is the hook for extra per-row work.
 */
package cn.albevo.photo.scanner.rai.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.albevo.photo.scanner.rai.core.bean.my.GoodListBean;
import cn.albevo.photo.scanner.rai.viewholder.ComboDesViewHolder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import pic.shartine.mobile.R;

public class ComboDesAdapter extends BaseQuickAdapter<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean, ComboDesViewHolder> {
    public ComboDesAdapter(int layoutResId, @Nullable List<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull ComboDesViewHolder comboDesViewHolder, GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean describeArrayBean) {
        comboDesViewHolder.setText(R.id.tv_name, describeArrayBean.getTitle());
        comboDesViewHolder.setText(R.id.tv_exclusive, describeArrayBean.getText_mark());
        // Glide.with(itemView) ties the image load to the row view, and into() replaces any
        // earlier request on the same recycled ImageView.
        Glide.with(comboDesViewHolder.itemView).load(describeArrayBean.getIcon_url()).into((ImageView) comboDesViewHolder.getView(R.id.iv_icon));
        bindExtras();
    }

    public void bindExtras() {
    }
}
