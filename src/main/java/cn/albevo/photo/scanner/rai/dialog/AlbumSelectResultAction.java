/*
 * Receives the album picker's chosen files and copies each one to a new path from
 * DateFormatUtils.createImagePath. Each copy is wrapped in a FileBean with an empty crop-points
 * JSON. The finished list goes to the popup's listener. That listener is read only when the loop
 * ends, so it can be set after this action is created.
 */
package cn.albevo.photo.scanner.rai.dialog;

import com.blankj.utilcode.util.FileUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;
import common.app.storage.DateFormatUtils;

/**
 * 相册选择结果：选中的照片复制到应用目录（后续页面用完会删除），交给弹窗的选择回调
 */
public class AlbumSelectResultAction implements Action<ArrayList<AlbumFile>> {

    public final FileSelectPopup popup;
    public final BaseActivity activity;

    public AlbumSelectResultAction(FileSelectPopup popup, BaseActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onAction(ArrayList<AlbumFile> albumFiles) {
        List<FileBean> fileBeans = new ArrayList<>();
        for (AlbumFile albumFile : albumFiles) {
            // Each file gets its own fresh target path, so the original album file is never the
            // one handed on.
            String path = DateFormatUtils.createImagePath();
            if (!FileUtils.copy(albumFile.getPath(), path)) {
                activity.toast("图片异常");
                // A failed copy stops the loop after the toast. The listener then gets no list at
                // all, not even the files copied before the failure.
                return;
            }
            FileBean fileBean = new FileBean();
            fileBean.setSrcImgPath(path);
            // An empty string makes LoginUtils.parsePoints return an empty array for this file.
            fileBean.setCrop4PointsJson("");
            fileBeans.add(fileBean);
        }
        // With no listener set, the copied files are built but handed to no one.
        if (popup.listener != null) {
            popup.listener.onClick(fileBeans);
        }
    }
}
