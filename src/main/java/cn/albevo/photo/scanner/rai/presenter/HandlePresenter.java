/*
 * On attach, builds an RxPermissions bound to the view's activity. The permissions field stays
 * null until attachView has run.
 */
package cn.albevo.photo.scanner.rai.presenter;

import cn.albevo.photo.scanner.rai.contract.HandleView;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 照片修复说明页：申请相机权限
 */
public class HandlePresenter extends BasePresenterImpl<HandleView> {

    public RxPermissions permissions;

    @Override
    public void attachView(HandleView view) {
        super.attachView(view);
        permissions = new RxPermissions(view.getMyActivity());
    }
}
