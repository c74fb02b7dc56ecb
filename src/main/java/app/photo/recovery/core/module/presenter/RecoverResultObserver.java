/*
 * Ends a recovery run on both recovery pages. On a result, it closes the wheel dialog and calls
 * both completion callbacks, relying on each page implementing only its own. On error, it closes
 * the dialog and reports the failure.
 */
package app.photo.recovery.core.module.presenter;

import app.photo.recovery.core.module.contract.RecoverView;
import io.reactivex.observers.DisposableObserver;

/**
 * 照片恢复页、扫描动画页：恢复完成
 */
public class RecoverResultObserver extends DisposableObserver<Boolean> {

    public final RecoverPresenter presenter;
    public final RecoverView view;

    public RecoverResultObserver(RecoverPresenter presenter, RecoverView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onNext(Boolean copied) {
        view.dismissWheelProgressDialog();
        view.onScanAnimRecovered();
        view.onPhotosRecovered();
    }

    @Override
    public void onError(Throwable e) {
        view.dismissWheelProgressDialog();
        view.onScanAnimRecoverFailed();
    }

    @Override
    public void onComplete() {
    }
}
