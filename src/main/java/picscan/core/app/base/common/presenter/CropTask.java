/*
 * Used as a stream function: crops the bitmap it is given to the four points and writes both the
 * original and the crop as JPEGs. It then emits a PicBean holding both paths and the points as
 * JSON. If either save fails, it emits an error instead.
 */
package picscan.core.app.base.common.presenter;

import android.graphics.Bitmap;
import android.graphics.Point;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.blankj.utilcode.util.ImageUtils;
import com.google.gson.Gson;

import common.app.storage.DateFormatUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import me.pqpo.smartcropperlib.SmartCropper;

/**
 * 按裁剪点裁出照片，原图与裁剪结果各存一份，得到结果图片信息
 */
public class CropTask implements Function<Bitmap, ObservableSource<PicBean>> {

    public final PicScanPresenter presenter;
    public final Bitmap bitmap;
    public final Point[] cropPoints;
    /** 来源：0 扫描，1 修复，2 上色 */
    public final int from;

    public CropTask(PicScanPresenter presenter, Bitmap bitmap, Point[] cropPoints, int from) {
        this.presenter = presenter;
        this.bitmap = bitmap;
        this.cropPoints = cropPoints;
        this.from = from;
    }

    @Override
    public ObservableSource<PicBean> apply(Bitmap source) {
        Bitmap cropped = SmartCropper.crop(source, cropPoints);
        String srcPath = DateFormatUtils.createImagePath();
        // The crop's path is derived from the original's, e.g. a path ending in 123.jpg gives
        // 123_op.jpg.
        String opPath = srcPath.replace(".jpg", "_op.jpg");
        // Short-circuits, so if the original fails to save, the crop is never written.
        if (!ImageUtils.save(source, srcPath, Bitmap.CompressFormat.JPEG)
                || !ImageUtils.save(cropped, opPath, Bitmap.CompressFormat.JPEG)) {
            return Observable.error(new IllegalStateException("图片保存失败"));
        }
        // The points are stored as a JSON string.
        return Observable.just(new PicBean(srcPath, opPath, new Gson().toJson(cropPoints), 0));
    }
}
