/*
 * Presenter for the colorize page that requests the camera permission through RxPermissions. It
 * reports the answer to the page: setPicAddColorView5 when granted, setPicAddColorView3 when
 * denied. It also holds the API service from RetrofitManager.
 */
package com.photo.scanner.app.core.presenter;

import android.Manifest;

import com.photo.scanner.app.core.contract.PicAddColorView;
import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.app.shared.net.ApiService;
import com.scanner.photo.app.shared.net.RetrofitManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class PicAddColorPresenter extends BasePresenterImpl<PicAddColorView> {

    public ApiService dataManager = RetrofitManager.getInstance().getApi();

    /**
     * 申请相机权限：授予后交给页面做次数校验，拒绝时页面弹出权限说明
     */
    public void requestPermission() {
        // view must be attached at this point, because its activity builds the RxPermissions. The
        // subscription is handed to addSubscribe.
        addSubscribe(new RxPermissions(view.getMyActivity()).request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    // The page may detach while the permission dialog is open, so view is checked
                    // again when the answer arrives.
                    if (view == null) {
                        return;
                    }
                    if (granted) {
                        view.setPicAddColorView5();
                    } else {
                        view.setPicAddColorView3();
                    }
                }));
    }
}
