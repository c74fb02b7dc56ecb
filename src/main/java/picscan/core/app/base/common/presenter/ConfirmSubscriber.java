/*
 * Receives a cropped and saved image and, if the presenter still has a view, closes the cancelable
 * tip and then passes the PicBean to croppedView.
 */
package picscan.core.app.base.common.presenter;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.ResponseObserver;

/**
 * 裁剪并保存好的图片交给页面
 */
public class ConfirmSubscriber extends ResponseObserver<PicBean> {

    public final PicScanPresenter presenter;
    /** 来源：0 扫描，1 修复，2 上色 */
    public final int from;

    public ConfirmSubscriber(PicScanPresenter presenter, ActivityContract view, int from) {
        super(view);
        this.presenter = presenter;
        this.from = from;
    }

    @Override
    public void onNext(PicBean picBean) {
        // The view is read from the presenter when the result arrives, so nothing is delivered if
        // it is null by then.
        if (presenter.view != null) {
            presenter.view.dismissIsCancelQMUITipDialog();
            presenter.view.croppedView(picBean);
        }
    }
}
