/*
 * Runs at subscription: reads the current bitmap and crop points from the crop view and rotates
 * both by 90 degrees. It then overwrites imagePath with the rotated JPEG and emits one RotateBean
 * before completing.
 */
package picscan.core.app.base.common.presenter;

import android.graphics.Bitmap;
import android.graphics.Point;

import cn.albevo.photo.scanner.rai.core.bean.other.RotateBean;

import com.blankj.utilcode.util.ImageUtils;

import common.app.storage.DateFormatUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * 图片与裁剪点顺时针旋转90度，旋转后的图片写回原路径
 */
public class RotateTask implements ObservableOnSubscribe<RotateBean> {

    public final PicScanPresenter presenter;
    public final CropImageView ivCrop;
    public final String imagePath;

    public RotateTask(PicScanPresenter presenter, CropImageView ivCrop, String imagePath) {
        this.presenter = presenter;
        this.ivCrop = ivCrop;
        this.imagePath = imagePath;
    }

    @Override
    public void subscribe(ObservableEmitter<RotateBean> emitter) {
        Bitmap bitmap = ivCrop.getBitmap();
        // Exactly four points are read; below they are flattened in order into x,y pairs.
        Point[] cropPoints = ivCrop.getCropPoints();
        Bitmap rotated = DateFormatUtils.rotateBitmap(90, bitmap);
        RotateBean rotateBean = new RotateBean();
        rotateBean.setOpBitmap(rotated);
        // rotatePoints receives the width and height of the bitmap before rotation.
        rotateBean.setCropPoints(DateFormatUtils.rotatePoints(90, 1.0F,
                new int[]{cropPoints[0].x, cropPoints[0].y, cropPoints[1].x, cropPoints[1].y, cropPoints[2].x,
                        cropPoints[2].y, cropPoints[3].x, cropPoints[3].y}, bitmap.getWidth(), bitmap.getHeight()));
        // The bean is emitted whatever save returns.
        ImageUtils.save(rotated, imagePath, Bitmap.CompressFormat.JPEG);
        emitter.onNext(rotateBean);
        emitter.onComplete();
    }
}
