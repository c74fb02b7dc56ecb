/*
 * Callbacks for the recovery pages. Every method has an empty default, so a page overrides only
 * the ones it uses, and a call it leaves alone does nothing. The photo recovery, scan animation
 * and file recovery flows each use their own group.
 */
package app.photo.recovery.core.module.contract;

import com.scanner.photo.app.shared.mvp.ActivityContract;

import java.util.List;

import app.photo.recovery.core.module.scan.model.ImageInfo;

/**
 * 恢复页面：RecoverPresenter 的结果回到这里，每个页面只实现自己用到的回调
 */
public interface RecoverView extends ActivityContract {

    /** 照片恢复：要扫描的文件总数 */
    default void setPhotoFileCount(int time) {
    }

    /** 照片恢复：恢复完成 */
    default void onPhotosRecovered() {
    }

    default void setPhotoRecoverView3() {
    }

    /** 照片恢复：存储权限已授予 */
    default void onPhotoStorageGranted() {
    }

    /** 扫描动画页：要扫描的文件总数，得到后开始扫描 */
    default void setScanAnimFileCount(int s) {
    }

    /** 扫描动画页：选中的张数 */
    default void setScanAnimSelectedCount(int s) {
    }

    /** 扫描动画页：要恢复的选中图片 */
    default void confirmScanAnimRecover(List<ImageInfo> list) {
    }

    /** 扫描动画页：恢复完成 */
    default void onScanAnimRecovered() {
    }

    /**
     * Called by RecoverResultObserver when copying fails, right after the wheel progress dialog is
     * closed.
     */
    default void onScanAnimRecoverFailed() {
    }

    /** 扫描动画页：存储权限已授予 */
    default void onScanAnimStorageGranted() {
    }

    /** 扫描动画页：开始扫描 */
    default void startScan() {
    }

    /** 文件恢复：找到一个文件（在后台线程调用） */
    default void onFileFound(String path) {
    }

    /** 文件恢复：查找结束 */
    default void onFileSearchEnd() {
    }
}
