/*
 * Delivers a rotation result to the page. If the presenter still has a view, it closes the
 * cancelable tip first and then passes the rotated bitmap and points to rotatedView.
 */
package picscan.core.app.base.common.presenter;

import cn.albevo.photo.scanner.rai.core.bean.other.RotateBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.ResponseObserver;

/**
 * 旋转结果交给页面
 */
public class RotateSubscriber extends ResponseObserver<RotateBean> {

    public final PicScanPresenter presenter;

    public RotateSubscriber(PicScanPresenter presenter, ActivityContract view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(RotateBean rotateBean) {
        if (presenter.view != null) {
            presenter.view.dismissIsCancelQMUITipDialog();
            presenter.view.rotatedView(rotateBean);
        }
    }
}
