package picscan.core.app.base.common.contract;

import android.graphics.Point;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;
import cn.albevo.photo.scanner.rai.core.bean.other.RotateBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 照片裁剪页
 */
public interface PicScanView extends ActivityContract {

    /** 旋转90度后的图片与裁剪点 */
    void rotatedView(RotateBean rotateBean);

    /** 自动识别出的裁剪点 */
    void cropPointsView(Point[] pointsCrop);

    /** 裁剪并保存后的图片 */
    void croppedView(PicBean picBean);
}
