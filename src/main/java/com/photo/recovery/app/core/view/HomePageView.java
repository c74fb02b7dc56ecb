package com.photo.recovery.app.core.view;

import android.view.View;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 首页恢复入口所在的页面
 */
public interface HomePageView extends ActivityContract {

    /** 已授予存储权限：处理被点击的入口 */
    void onStoragePermissionGranted(View v);

    /** 未授予存储权限 */
    void onStoragePermissionDenied(View v);
}
