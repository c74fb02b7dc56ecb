/*
 * Decodes an image, scales it so its longer side is at most MAX_SIDE, writes it to a new image
 * path and emits that file once.
 */
package app.common.photo.mvp.core.presenter;

import android.graphics.Bitmap;

import common.app.storage.DateFormatUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

/**
 * 压缩图片：长边不超过 MAX_SIDE，另存为 JPEG
 */
public class CompressImageTask implements ObservableOnSubscribe<File> {

    public static final int MAX_SIDE = 1920;
    public final String imagePath;

    public CompressImageTask(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public void subscribe(ObservableEmitter<File> emitter) {
        Bitmap bitmap = DateFormatUtils.decodeBitmap(imagePath);
        // Scale is capped at 1, so small images are never enlarged: 4000x3000 gives 1920/4000 =
        // 0.48 and becomes 1920x1440, while 1000x800 keeps scale 1 and its size.
        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        String path = DateFormatUtils.createImagePath();
        DateFormatUtils.saveBitmap(scaled, path, 80);
        emitter.onNext(new File(path));
        emitter.onComplete();
    }
}
