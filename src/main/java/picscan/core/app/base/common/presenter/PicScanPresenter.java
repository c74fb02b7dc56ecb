/*
 * Runs SmartCropper's corner detection inside an Observable composed with RxSchedulers.mainThread
 * and passes the points to the page if a view is still present.
 */
package picscan.core.app.base.common.presenter;

import android.graphics.Bitmap;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.app.shared.util.RxSchedulers;

import io.reactivex.Observable;

import me.pqpo.smartcropperlib.SmartCropper;

import picscan.core.app.base.common.contract.PicScanView;

public class PicScanPresenter extends BasePresenterImpl<PicScanView> {

    /**
     * 在后台识别图片的裁剪点，交给页面
     */
    public void scanCropPoints(Bitmap bitmap) {
        // fromCallable defers the scan until subscription, and any exception it throws becomes an
        // error in the stream.
        Observable<android.graphics.Point[]> observable = Observable.fromCallable(() -> SmartCropper.scan(bitmap));
        addDisposable(observable.compose(RxSchedulers.mainThread).subscribe(points -> {
            if (view != null) {
                view.cropPointsView((android.graphics.Point[]) points);
            }
        }, error -> {
            // 识别失败时保留当前的裁剪点
        }));
    }
}
