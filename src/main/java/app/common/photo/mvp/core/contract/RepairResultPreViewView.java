/*
 * Callbacks of the repair result preview page: BitmapObserver delivers the decoded result image,
 * and SaveAlbumObserver delivers the album path once the copy is saved.
 */
package app.common.photo.mvp.core.contract;

import android.graphics.Bitmap;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 修复结果预览页
 */
public interface RepairResultPreViewView extends ActivityContract {

    void finishActivity(String path);

    /** 结果图已存入相册 */
    void savedToAlbumView(String path);

    /** 结果图已解码 */
    void urlToBitmapView(Bitmap bitmap);
}
