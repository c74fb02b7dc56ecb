/*
 * Callbacks of the gold membership page: DelayConsumer calls requestUserDetail when its delay
 * ends, and both UserDetailObserver and UserInfoObserver deliver saved user details to
 * showUserDetail.
 */
package app.core.main.base.module.contract;

import cn.albevo.photo.scanner.rai.core.bean.auth.UserDetailBean;
import cn.albevo.photo.scanner.rai.core.bean.order.CallbackGetOrderDetailBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 黄金会员套餐页
 */
public interface GoldVipComboContract extends ActivityContract {

    void requestUserDetail();

    void showUserDetail(UserDetailBean detailBean);

    void showOrderDetail(CallbackGetOrderDetailBean d);
}
