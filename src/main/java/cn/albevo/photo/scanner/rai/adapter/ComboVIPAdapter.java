/*
 * Binds each price entry of a goods list to a row with its name, its actual price and its listed
 * price. A tick image marks the selected entry. Like the describe adapter, convert ends with the
 * empty bindExtras hook.
 */
package cn.albevo.photo.scanner.rai.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.albevo.photo.scanner.rai.core.bean.my.GoodListBean;
import cn.albevo.photo.scanner.rai.viewholder.ComboVIPViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import pic.shartine.mobile.R;

public class ComboVIPAdapter extends BaseQuickAdapter<GoodListBean.GoodsPriceArrayBean, ComboVIPViewHolder> {
    public ComboVIPAdapter(int layoutResId, @Nullable List<GoodListBean.GoodsPriceArrayBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull ComboVIPViewHolder comboVIPViewHolder, GoodListBean.GoodsPriceArrayBean goodsPriceArrayBean) {
        comboVIPViewHolder.setText(R.id.tv_combo, goodsPriceArrayBean.getGoods_name());
        comboVIPViewHolder.setText(R.id.tv_price, goodsPriceArrayBean.getGoods_true_price());
        comboVIPViewHolder.setText(R.id.tv_old_price, goodsPriceArrayBean.getGoods_price());
        // The tick follows the selec flag stored on the bean, so the choice survives rebinding and
        // only entries with the flag set show it.
        comboVIPViewHolder.setVisible(R.id.iv_selec, goodsPriceArrayBean.isSelec());
        bindExtras();
    }

    public void bindExtras() {
    }
}
