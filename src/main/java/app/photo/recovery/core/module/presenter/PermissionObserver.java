/*
 * Reacts to the storage permission result: a grant starts the scan animation flow through
 * onScanAnimStorageGranted, and a denial shows a toast; errors and completion are ignored.
 */
package app.photo.recovery.core.module.presenter;

import app.photo.recovery.core.module.contract.RecoverView;
import io.reactivex.observers.DisposableObserver;

/**
 * 扫描动画页：存储权限的结果，授予后开始
 */
public class PermissionObserver extends DisposableObserver<Boolean> {

    public final RecoverPresenter presenter;
    public final RecoverView view;

    public PermissionObserver(RecoverPresenter presenter, RecoverView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onNext(Boolean granted) {
        if (granted) {
            view.onScanAnimStorageGranted();
        } else {
            view.toast("需要存储权限才能扫描");
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
