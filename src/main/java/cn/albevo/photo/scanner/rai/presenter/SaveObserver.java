/*
 * Passes the saved album path from SaveTask to the preview page, or shows the error message as a
 * toast on failure. Both branches read presenter.view when the result arrives and skip the page if
 * it is null. On failure, the base onError runs first.
 */
package cn.albevo.photo.scanner.rai.presenter;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.ResponseObserver;

/**
 * 保存至相册的结果交给页面
 */
public class SaveObserver extends ResponseObserver<String> {

    public final PicResultPreviewPresenter presenter;

    public SaveObserver(PicResultPreviewPresenter presenter, ActivityContract view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String savePath) {
        if (presenter.view != null) {
            presenter.view.savedToAlbumView(savePath);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (presenter.view != null) {
            presenter.view.toast(e.getMessage());
        }
    }
}
