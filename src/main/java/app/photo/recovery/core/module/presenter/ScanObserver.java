/*
 * Receives the total file count for the scan animation page and passes it to the view. A failed
 * count stream shows 0 instead, and completion does nothing.
 */
package app.photo.recovery.core.module.presenter;

import app.photo.recovery.core.module.contract.RecoverView;
import io.reactivex.observers.DisposableObserver;

/**
 * 扫描动画页：得到文件总数后开始扫描
 */
public class ScanObserver extends DisposableObserver<Integer> {

    public final RecoverPresenter presenter;
    public final RecoverView view;

    public ScanObserver(RecoverPresenter presenter, RecoverView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onNext(Integer count) {
        view.setScanAnimFileCount(count);
    }

    @Override
    public void onError(Throwable e) {
        // On error the animation still gets a defined count of 0.
        view.setScanAnimFileCount(0);
    }

    @Override
    public void onComplete() {
    }
}
