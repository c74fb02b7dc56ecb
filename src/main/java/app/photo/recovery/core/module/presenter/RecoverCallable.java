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
        FileUtils.createOrExistsDir(PathConfig.savePath);
        boolean copied = true;
        for (ImageInfo imageInfo : images) {
            if (imageInfo.selected) {
                copied &= FileUtils.copy(imageInfo.path, PathConfig.savePath + File.separator + new File(imageInfo.path).getName());
            }
        }
        emitter.onNext(copied);
        emitter.onComplete();
    }
}
