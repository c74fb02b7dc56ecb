/*
 * Forwards the claim result to the page as a string, if the presenter still has a view.
 * String.valueOf turns a null payload into the text "null" instead of throwing.
 */
package picscan.core.app.base.common.presenter;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.ResponseObserver;

/**
 * 领取VIP的结果交给页面
 */
public class PicScanCreateSubscriber extends ResponseObserver<Object> {

    public final PicScanCreatePresenter presenter;

    public PicScanCreateSubscriber(PicScanCreatePresenter presenter, ActivityContract view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        if (presenter.view != null) {
            presenter.view.setPicScanCreateView2(String.valueOf(data));
        }
    }
}
