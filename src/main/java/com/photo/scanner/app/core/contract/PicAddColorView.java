package com.photo.scanner.app.core.contract;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 照片上色创建页
 */
public interface PicAddColorView extends ActivityContract {

    /** 关闭页面的通知：名字是本页时关闭 */
    void setPicAddColorView1(String m);

    /** 领取VIP的结果：要复制到剪贴板的内容，没有时为空 */
    void setPicAddColorView2(String savePath);

    /** 相机权限被拒绝 */
    void setPicAddColorView3();

    /** 相机权限已授予 */
    void setPicAddColorView5();
}
