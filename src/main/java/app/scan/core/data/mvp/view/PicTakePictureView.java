package app.scan.core.data.mvp.view;

import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 拍照页
 */
public interface PicTakePictureView extends ActivityContract {

    /** 拍下的照片已保存 */
    void pictureSavedView(FileBean file);
}
