/*
 * Sums countFiles over every path and emits the total once: paths holding 3 and 2 files give 5, a
 * path that does not exist adds 0, and an empty path list yields 0.
 */
package app.photo.recovery.core.module.presenter;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 统计要扫描的路径下的文件总数，用来计算扫描进度
 */
public class ScanCallable implements ObservableOnSubscribe<Integer> {

    public final RecoverPresenter presenter;
    public final List<String> paths;

    public ScanCallable(RecoverPresenter presenter, List<String> paths) {
        this.presenter = presenter;
        this.paths = paths;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        int count = 0;
        for (String path : paths) {
            count += RecoverPresenter.countFiles(new File(path));
        }
        emitter.onNext(count);
        emitter.onComplete();
    }
}
