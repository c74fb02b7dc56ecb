/*
 * Runs on subscribe: copies the result image into the album folder, emits the new path once and
 * then completes. On failure it emits one error instead.
 */
package cn.albevo.photo.scanner.rai.presenter;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 结果图片复制到相册目录，发出保存后的路径
 */
public class SaveTask implements ObservableOnSubscribe<String> {

    public final PicResultPreviewPresenter presenter;
    public final String opPicPath;
    public final String saveDir;

    public SaveTask(PicResultPreviewPresenter presenter, String opPicPath, String saveDir) {
        this.presenter = presenter;
        this.opPicPath = opPicPath;
        this.saveDir = saveDir;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        // saveDir is joined with no separator, so it must end with one. For example, saveDir "/a/"
        // at 1234 ms gives "/a/1234.jpg".
        String savePath = saveDir + System.currentTimeMillis() + ".jpg";
        // Short-circuit: the copy runs only when the folder already exists or was just created.
        if (FileUtils.createOrExistsDir(saveDir) && FileUtils.copy(opPicPath, savePath)) {
            emitter.onNext(savePath);
            emitter.onComplete();
        } else {
            emitter.onError(new IllegalStateException("保存失败"));
        }
    }
}
