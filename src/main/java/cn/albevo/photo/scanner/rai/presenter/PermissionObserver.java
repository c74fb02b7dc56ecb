/*
 * Receives the camera permission result and passes it to the page: true calls applySucceed and
 * false calls applyFail. The page reference is the one passed in at construction, not read from
 * the presenter.
 */
package cn.albevo.photo.scanner.rai.presenter;

import cn.albevo.photo.scanner.rai.contract.HandleView;

import com.scanner.photo.app.shared.mvp.ResponseObserver;

/**
 * 相机权限申请结果交给页面
 */
public class PermissionObserver extends ResponseObserver<Boolean> {

    public final HandlePresenter presenter;
    public final HandleView handleView;

    public PermissionObserver(HandlePresenter presenter, HandleView view) {
        super(view);
        this.presenter = presenter;
        this.handleView = view;
    }

    @Override
    public void onNext(Boolean granted) {
        if (granted) {
            handleView.applySucceed();
        } else {
            handleView.applyFail();
        }
    }
}
