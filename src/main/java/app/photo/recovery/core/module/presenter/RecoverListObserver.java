/*
 * Hands the list it receives, such as RecoverMapper's selection, to confirmScanAnimRecover so the
 * scan animation page can confirm the recovery; errors and completion are ignored.
 */
package app.photo.recovery.core.module.presenter;

import java.util.List;

import app.photo.recovery.core.module.scan.model.ImageInfo;
import app.photo.recovery.core.module.contract.RecoverView;
import io.reactivex.observers.DisposableObserver;

/**
 * 扫描动画页：选中的图片交给页面确认
 */
public class RecoverListObserver extends DisposableObserver<List<ImageInfo>> {

    public final RecoverPresenter presenter;
    public final RecoverView view;

    public RecoverListObserver(RecoverPresenter presenter, RecoverView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onNext(List<ImageInfo> list) {
        view.confirmScanAnimRecover(list);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
