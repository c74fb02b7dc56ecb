/*
 * Shows a list of plain strings as rows numbered from the row's adapter position.
 */
package cn.albevo.photo.scanner.rai.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pic.shartine.mobile.R;

public class ComboHitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ComboHitAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // The position is zero-based and is added before the concatenation, since evaluation runs
        // left to right, so the first row reads 1、.
        helper.setText(R.id.tv_num, helper.getAdapterPosition() + 1 + "、");
        helper.setText(R.id.tv_hit, item);
    }
}
