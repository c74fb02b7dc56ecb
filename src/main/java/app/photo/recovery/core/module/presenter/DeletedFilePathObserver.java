/*
 * Forwards the file count to setPhotoFileCount on the photo recovery page; errors and completion
 * are ignored, so a failed count leaves the page without a total.
 */
package app.photo.recovery.core.module.presenter;

import app.photo.recovery.core.module.contract.RecoverView;
import io.reactivex.observers.DisposableObserver;

/**
 * 照片恢复页：要扫描的文件总数
 */
public class DeletedFilePathObserver extends DisposableObserver<Integer> {

    public final RecoverPresenter presenter;
    public final RecoverView view;

    public DeletedFilePathObserver(RecoverPresenter presenter, RecoverView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onNext(Integer count) {
        view.setPhotoFileCount(count);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
