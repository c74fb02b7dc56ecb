/*
 * Copies a file into the public DCIM directory under a name built from the current time, then
 * emits the absolute path of the copy once.
 */
package app.common.photo.mvp.core.presenter;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;

/**
 * 把结果图复制到相册目录（DCIM），发出相册里的路径
 */
public class FileSupplier implements ObservableOnSubscribe<String> {

    public final File file;

    public FileSupplier(File file) {
        this.file = file;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File target = new File(dir, "repair_" + System.currentTimeMillis() + ".jpg");
        // A failed copy becomes an IOException, which the Rx create operator turns into onError,
        // so no path is emitted.
        if (!FileUtils.copy(file, target)) {
            throw new IOException("保存失败");
        }
        emitter.onNext(target.getAbsolutePath());
        emitter.onComplete();
    }
}
