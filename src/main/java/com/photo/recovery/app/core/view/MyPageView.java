package com.photo.recovery.app.core.view;

import cn.albevo.photo.scanner.rai.core.bean.my.GoodListBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 我的页面
 */
public interface MyPageView extends ActivityContract {

    /** 用户信息已更新 */
    void updataUserInfoEvent();

    /** 已登录 */
    void loginEvent();

    /** 未登录 */
    void logoutEvent();

    /** 未读反馈数 */
    void feedBackReadEvent(int type);

    /** 有新版本 */
    void appHaveNewVersionEvent();

    /** 会员套餐 */
    void showGoodList(GoodListBean goodList);

    /** 提示信息 */
    void showMessage(String message);

    /** 加载结束，停止下拉刷新 */
    void stopRefreshing();
}
