/*
 * Deletes everything inside the activity's internal cache directory and, when present, its
 * external one. It then emits whether the deletions succeeded.
 */
package app.scanner.core.module.common.presenter;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 清空应用的内部与外部缓存目录
 */
public class ClearCacheSource implements ObservableOnSubscribe<Boolean> {

    public final AppSetPresenter presenter;

    public ClearCacheSource(AppSetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        boolean cleared = FileUtils.deleteAllInDir(presenter.view.getMyActivity().getCacheDir());
        // getExternalCacheDir returns null when external storage is unavailable, so that part is
        // skipped.
        if (presenter.view.getMyActivity().getExternalCacheDir() != null) {
            // &= keeps the result true only if both deletions succeed; a false from the internal
            // directory stays false.
            cleared &= FileUtils.deleteAllInDir(presenter.view.getMyActivity().getExternalCacheDir());
        }
        emitter.onNext(cleared);
        emitter.onComplete();
    }
}
