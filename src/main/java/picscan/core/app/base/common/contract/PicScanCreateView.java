package picscan.core.app.base.common.contract;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 照片扫描仪创建页
 */
public interface PicScanCreateView extends ActivityContract {

    /** 领取VIP的结果：要复制到剪贴板的内容，没有时为空 */
    void setPicScanCreateView2(String path_user_pic);

    /** 相机权限被拒绝 */
    void setPicScanCreateView3();

    /** 相机权限已授予 */
    void setPicScanCreateView5();
}
