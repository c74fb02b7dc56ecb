package cn.albevo.photo.scanner.rai.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.albevo.photo.scanner.rai.core.bean.my.GoodListBean;
import cn.albevo.photo.scanner.rai.viewholder.ComboDesViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Lists the DescribeArrayBean entries of a goods description. The caller supplies the row layout
 * id, so one adapter can serve different layouts.
 */
public class ComboDesAdapter extends BaseQuickAdapter<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean, ComboDesViewHolder> {
    public ComboDesAdapter(int layoutResId, @Nullable List<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull ComboDesViewHolder comboDesViewHolder, GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean describeArrayBean) {
        bindExtras();
    }

    public void bindExtras() {
    }
}
