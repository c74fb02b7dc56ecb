package app.photo.recovery.core.module.contract;

import com.scanner.photo.app.shared.mvp.ActivityContract;

import java.util.List;

import app.photo.recovery.core.module.scan.model.ImageInfo;

/**
 * 恢复页面：RecoverPresenter 的结果回到这里，每个页面只实现自己用到的回调
 */
public interface RecoverView extends ActivityContract {

    /** 照片恢复：要扫描的文件总数 */
    default void setPhotoRecoverView1(int time) {
    }

    /** 照片恢复：恢复完成 */
    default void setPhotoRecoverView2() {
    }

    default void setPhotoRecoverView3() {
    }

    /** 照片恢复：存储权限已授予 */
    default void setPhotoRecoverView4() {
    }

    /** 扫描动画页：要扫描的文件总数，得到后开始扫描 */
    default void setPhotoRecoverAnimView1(int s) {
    }

    /** 扫描动画页：选中的张数 */
    default void setPhotoRecoverAnimView2(int s) {
    }

    /** 扫描动画页：要恢复的选中图片 */
    default void setPhotoRecoverAnimView4(List<ImageInfo> list) {
    }

    /** 扫描动画页：恢复完成 */
    default void setPhotoRecoverAnimView5() {
    }

    default void setPhotoRecoverAnimView6() {
    }

    /** 扫描动画页：存储权限已授予 */
    default void setPhotoRecoverAnimView7() {
    }

    /** 扫描动画页：开始扫描 */
    default void putValue() {
    }

    /** 文件恢复：找到一个文件（在后台线程调用） */
    default void setRecoverView1(String path) {
    }

    /** 文件恢复：查找结束 */
    default void setRecoverView2() {
    }
}
