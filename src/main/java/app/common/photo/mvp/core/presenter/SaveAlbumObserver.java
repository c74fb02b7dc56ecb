/*
 * Delivers the album path of a finished save to savedToAlbumView; on error it runs the base error
 * handling and then shows a save-failed toast.
 */
package app.common.photo.mvp.core.presenter;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.ResponseObserver;

/**
 * 存入相册完成交给页面
 */
public class SaveAlbumObserver extends ResponseObserver<String> {

    public final RepairResultPreViewPresenter presenter;

    public SaveAlbumObserver(RepairResultPreViewPresenter presenter, ActivityContract view) {
        // A null view falls back to the presenter's current view.
        super(view != null ? view : presenter.view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String path) {
        presenter.view.savedToAlbumView(path);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.toast("保存失败");
    }
}
