/*
 * Shows a toast saying whether clearing the cache succeeded, based on the Boolean that
 * ClearCacheSource emits.
 */
package app.scanner.core.module.common.presenter;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.ResponseObserver;

/**
 * 清除缓存的结果提示
 */
public class ClearCacheObserver extends ResponseObserver<Boolean> {

    public final AppSetPresenter presenter;

    public ClearCacheObserver(AppSetPresenter presenter, ActivityContract view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Boolean cleared) {
        presenter.view.toast(cleared ? "缓存已清除" : "缓存清除失败");
    }
}
