/*
 * Saves the cropped bitmap given at construction to a new app image path. It emits a PicBean
 * holding that path, an empty second field, the crop points as Gson JSON, and keyFrom.
 */
package app.photo.scan.main.core.presenter;

import android.graphics.Bitmap;
import android.graphics.Point;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.google.gson.Gson;

import common.app.storage.DateFormatUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 裁剪好的图片存到应用目录，连同裁剪点交出去
 */
public class SaveCropFunction implements Function<Bitmap, ObservableSource<PicBean>> {

    public final CropPresenter presenter;
    public final Bitmap bitmap;
    public final Point[] cropPoints;
    public final int keyFrom;

    public SaveCropFunction(CropPresenter presenter, Bitmap bitmap, Point[] cropPoints, int keyFrom) {
        this.presenter = presenter;
        this.bitmap = bitmap;
        this.cropPoints = cropPoints;
        this.keyFrom = keyFrom;
    }

    @Override
    public ObservableSource<PicBean> apply(Bitmap bm) {
        String path = DateFormatUtils.createImagePath();
        DateFormatUtils.saveBitmap(bitmap, path, 100);
        return Observable.just(new PicBean(path, "", new Gson().toJson(cropPoints), keyFrom));
    }
}
