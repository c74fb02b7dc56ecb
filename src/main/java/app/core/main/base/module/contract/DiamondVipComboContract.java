/*
 * Callback of the diamond membership page: GoodListObserver closes the dialog and then passes the
 * package list to showGoodList.
 */
package app.core.main.base.module.contract;

import cn.albevo.photo.scanner.rai.core.bean.my.GoodListBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 钻石会员套餐页
 */
public interface DiamondVipComboContract extends ActivityContract {

    void showGoodList(GoodListBean data);
}
