/*
 * Copies every selected image into the save folder and emits one Boolean, which is true only if
 * each copy succeeded; with nothing selected, it emits true.
 */
package app.photo.recovery.core.module.presenter;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.List;

import app.photo.recovery.core.module.scan.model.ImageInfo;
import core.base.app.main.common.config.PathConfig;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 把选中的图片复制到保存文件夹
 */
public class RecoverCallable implements ObservableOnSubscribe<Boolean> {

    public final RecoverPresenter presenter;
    public final List<ImageInfo> images;

    public RecoverCallable(RecoverPresenter presenter, List<ImageInfo> images) {
        this.presenter = presenter;
        this.images = images;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        boolean copied = true;
        for (ImageInfo imageInfo : images) {
            if (imageInfo.selected) {
                // &= does not short-circuit, so the remaining images are still copied after one
                // copy fails.
                copied &= save(imageInfo.path);
            }
        }
        emitter.onNext(copied);
        emitter.onComplete();
    }

    /**
     * 把一个文件复制到保存文件夹，重名时在文件名前加序号，每个恢复的文件各留一份
     */
    public static boolean save(String path) {
        FileUtils.createOrExistsDir(PathConfig.savePath);
        String name = new File(path).getName();
        File target = new File(PathConfig.savePath, name);
        // Tries name, then 1_name, 2_name and so on: with a.jpg and 1_a.jpg already present, the
        // copy becomes 2_a.jpg.
        for (int i = 1; target.exists(); i++) {
            target = new File(PathConfig.savePath, i + "_" + name);
        }
        return FileUtils.copy(new File(path), target);
    }
}
