/*
 * View callbacks for the photo repair instruction page.
 */
package cn.albevo.photo.scanner.rai.contract;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 照片修复说明页
 */
public interface HandleView extends ActivityContract {

    /** 相机权限被拒绝 */
    void applyFail();

    /** 相机权限已授予 */
    void applySucceed();

    void toastMsg(String msg);
}
