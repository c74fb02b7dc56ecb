/*
 * Hands an image decoded on the Rx chain to the preview page through the presenter's current view.
 */
package app.common.photo.mvp.core.presenter;

import android.graphics.Bitmap;

import app.common.photo.mvp.core.contract.RepairResultPreViewView;

import com.scanner.photo.app.shared.mvp.ResponseObserver;

/**
 * 解码好的结果图交给页面
 */
public class BitmapObserver extends ResponseObserver<Bitmap> {

    /**
     * The page is reached through this presenter's view, read when the bitmap arrives, not through
     * the view given to the superclass.
     */
    public final RepairResultPreViewPresenter presenter;

    public BitmapObserver(RepairResultPreViewPresenter presenter, RepairResultPreViewView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Bitmap bitmap) {
        presenter.view.urlToBitmapView(bitmap);
    }
}
