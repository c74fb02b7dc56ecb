package cn.albevo.photo.scanner.rai.dialog;

import com.yanzhenjie.album.Action;

/**
 * 相册取消选择：不做处理
 */
public class AlbumSelectCancelAction implements Action<String> {

    public static final AlbumSelectCancelAction INSTANCE = new AlbumSelectCancelAction();

    @Override
    public void onAction(String result) {
    }
}
