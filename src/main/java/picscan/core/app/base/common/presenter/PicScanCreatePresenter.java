/*
 * Requests camera permission through RxPermissions and reports the outcome to the page. It also
 * exposes the shared API service as dataManager.
 */
package picscan.core.app.base.common.presenter;

import android.Manifest;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.app.shared.net.ApiService;
import com.scanner.photo.app.shared.net.RetrofitManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import picscan.core.app.base.common.contract.PicScanCreateView;

public class PicScanCreatePresenter extends BasePresenterImpl<PicScanCreateView> {

    public ApiService dataManager = RetrofitManager.getInstance().getApi();

    /**
     * 申请相机权限：授予后交给页面做次数校验，拒绝时页面弹出权限说明
     */
    public void requestPermission() {
        // A view must be attached when this is called, because its activity is needed to build the
        // request.
        addDisposable(new RxPermissions(view.getMyActivity()).request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    // The result can arrive after the page has gone, so a null view drops it.
                    if (view == null) {
                        return;
                    }
                    if (granted) {
                        view.setPicScanCreateView5();
                    } else {
                        view.setPicScanCreateView3();
                    }
                }));
    }
}
