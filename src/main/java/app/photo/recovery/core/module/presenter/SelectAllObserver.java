/*
 * Shows the selected-picture count from an Integer stream on the scan animation page. Errors and
 * completion are ignored, so the last count shown stays on screen.
 */
package app.photo.recovery.core.module.presenter;

import app.photo.recovery.core.module.contract.RecoverView;
import io.reactivex.observers.DisposableObserver;

/**
 * 扫描动画页：显示选中的张数
 */
public class SelectAllObserver extends DisposableObserver<Integer> {

    public final RecoverPresenter presenter;
    public final RecoverView view;

    public SelectAllObserver(RecoverPresenter presenter, RecoverView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onNext(Integer count) {
        view.setScanAnimSelectedCount(count);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
