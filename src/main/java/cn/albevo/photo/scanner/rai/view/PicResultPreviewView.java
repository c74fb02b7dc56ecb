package cn.albevo.photo.scanner.rai.view;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 图片结果预览页
 */
public interface PicResultPreviewView extends ActivityContract {

    /** 已保存至相册的路径 */
    void savedToAlbumView(String savePath);
}
