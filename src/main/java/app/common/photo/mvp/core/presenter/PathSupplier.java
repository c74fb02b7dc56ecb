/*
 * Decodes the image at path when subscribed and emits the bitmap once, so the decoding runs on
 * whatever scheduler the subscriber chooses.
 */
package app.common.photo.mvp.core.presenter;

import android.graphics.Bitmap;

import common.app.storage.DateFormatUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 解码一张图片
 */
public class PathSupplier implements ObservableOnSubscribe<Bitmap> {

    public final String path;

    public PathSupplier(String path) {
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> emitter) {
        emitter.onNext(DateFormatUtils.decodeBitmap(path));
        emitter.onComplete();
    }
}
