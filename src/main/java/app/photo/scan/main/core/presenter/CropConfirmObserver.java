/*
 * Passes the saved crop's PicBean to the crop page's confirmView through the presenter's current
 * view. The base class receives the view given here.
 */
package app.photo.scan.main.core.presenter;

import app.photo.scan.main.core.contract.CropContract;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.scanner.photo.app.shared.mvp.ResponseObserver;

/**
 * 裁剪图已保存，交给页面上传
 */
public class CropConfirmObserver extends ResponseObserver<PicBean> {

    public final CropPresenter presenter;

    public CropConfirmObserver(CropPresenter presenter, CropContract view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(PicBean bean) {
        presenter.view.confirmView(bean);
    }
}
