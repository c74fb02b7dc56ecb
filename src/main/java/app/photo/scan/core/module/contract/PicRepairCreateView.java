package app.photo.scan.core.module.contract;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 照片修复创建页
 */
public interface PicRepairCreateView extends ActivityContract {

    /** 相机权限被拒绝 */
    void setPicRepairCreateView3();

    /** 相机权限已授予 */
    void setPicRepairCreateView5();
}
