/*
 * Asks for the camera permission for the photo repair creation page and routes the answer to one
 * of two view callbacks.
 */
package app.photo.scan.core.module.presenter;

import android.Manifest;

import app.photo.scan.core.module.contract.PicRepairCreateView;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class PicRepairCreatePresenter extends BasePresenterImpl<PicRepairCreateView> {

    /**
     * 提交：申请相机权限，授予后交给页面做次数校验，拒绝时页面弹出权限说明
     */
    public void submit() {
        // The subscription is registered with addSubscribe. view is checked again inside the
        // callback because it may be null when the answer arrives.
        addSubscribe(new RxPermissions(view.getMyActivity()).request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (view == null) {
                        return;
                    }
                    if (granted) {
                        view.setPicRepairCreateView5();
                    } else {
                        view.setPicRepairCreateView3();
                    }
                }));
    }
}
