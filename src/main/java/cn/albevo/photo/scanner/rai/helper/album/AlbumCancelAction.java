/*
 * Album picker cancel callback. onAction does nothing with the result string, so the current page
 * simply stays as it was.
 */
package cn.albevo.photo.scanner.rai.helper.album;

import android.app.Activity;

import com.yanzhenjie.album.Action;

/**
 * 相册选择取消：留在当前页面，不做处理
 */
public class AlbumCancelAction implements Action<String> {

    public final Activity activity;

    public AlbumCancelAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(String result) {
    }
}
