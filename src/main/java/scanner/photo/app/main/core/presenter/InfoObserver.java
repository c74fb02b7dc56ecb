/*
 * Observer for the device-info upload whose onNext does nothing, so errors are left to the base
 * ResponseObserver.
 */
package scanner.photo.app.main.core.presenter;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.ResponseObserver;

/**
 * 上报设备信息的结果：上报成功即可，页面不用处理
 */
public class InfoObserver extends ResponseObserver<Object> {

    public InfoObserver(MainPresenter presenter, ActivityContract view) {
        super(view);
    }

    @Override
    public void onNext(Object o) {
    }
}
