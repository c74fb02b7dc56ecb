/*
 * Rotates the crop view's bitmap by -90 degrees and maps the current crop points into the rotated
 * frame. It then overwrites the file at imagePath with the result at quality 100 and emits one
 * RotateBean. The file is saved before the bean is emitted, so the view only receives it once the
 * file holds the rotated image.
 */
package app.photo.scan.main.core.presenter;

import android.graphics.Bitmap;
import android.graphics.Point;

import cn.albevo.photo.scanner.rai.core.bean.other.RotateBean;

import common.app.storage.DateFormatUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * 图片向左转90度，裁剪点跟着转，转后的图片存回原路径
 */
public class RotateOnSubscribe implements ObservableOnSubscribe<RotateBean> {

    public final CropPresenter presenter;
    public final CropImageView ivCrop;
    public final String imagePath;

    public RotateOnSubscribe(CropPresenter presenter, CropImageView ivCrop, String imagePath) {
        this.presenter = presenter;
        this.ivCrop = ivCrop;
        this.imagePath = imagePath;
    }

    @Override
    public void subscribe(ObservableEmitter<RotateBean> emitter) {
        Bitmap bitmap = ivCrop.getBitmap();
        Point[] points = ivCrop.getCropPoints();
        RotateBean bean = new RotateBean();
        bean.setOpBitmap(DateFormatUtils.rotateBitmap(-90, bitmap));
        // Without crop points the bean carries none and only the image is rotated. Otherwise the
        // array must hold at least four points.
        if (points != null) {
            // (x, y) 转到 (y, 宽 - x)；原来的右上角成为新的左上角
            Point[] rotated = new Point[4];
            for (int i = 0; i < 4; i++) {
                Point p = points[(i + 1) % 4];
                // Uses the width before rotation. With a width of 400, a point at (100, 50)
                // becomes (50, 300).
                rotated[i] = new Point(p.y, bitmap.getWidth() - p.x);
            }
            bean.setCropPoints(rotated);
        }
        DateFormatUtils.saveBitmap(bean.getOpBitmap(), imagePath, 100);
        emitter.onNext(bean);
        emitter.onComplete();
    }
}
