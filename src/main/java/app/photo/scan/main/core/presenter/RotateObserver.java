/*
 * Hands the rotated image and its crop points to the crop page's whirling90 through the
 * presenter's current view.
 */
package app.photo.scan.main.core.presenter;

import app.photo.scan.main.core.contract.CropContract;

import cn.albevo.photo.scanner.rai.core.bean.other.RotateBean;

import com.scanner.photo.app.shared.mvp.ResponseObserver;

/**
 * 旋转完成交给页面
 */
public class RotateObserver extends ResponseObserver<RotateBean> {

    public final CropPresenter presenter;

    public RotateObserver(CropPresenter presenter, CropContract view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(RotateBean bean) {
        presenter.view.whirling90(bean);
    }
}
