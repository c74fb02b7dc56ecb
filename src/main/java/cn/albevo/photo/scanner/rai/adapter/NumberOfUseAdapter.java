package cn.albevo.photo.scanner.rai.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.albevo.photo.scanner.rai.core.bean.my.NumberOfUseBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pic.shartine.mobile.R;

/**
 * Lists usage counts, one row per NumberOfUseBean.
 */
public class NumberOfUseAdapter extends BaseQuickAdapter<NumberOfUseBean, BaseViewHolder> {
    public NumberOfUseAdapter(@Nullable List<NumberOfUseBean> data) {
        super(R.layout.item_my_number_of_use, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NumberOfUseBean item) {
        helper.setText(R.id.tv_name, item.getTilte());
        // The count is followed by "次", so 3 shows as "3次".
        helper.setText(R.id.tv_num, item.getNum() + "次");
    }
}
