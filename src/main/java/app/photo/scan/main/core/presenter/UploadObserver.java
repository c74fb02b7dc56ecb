/*
 * Passes the uploaded photo's LeiPhotoInfo to the crop page's uploadImageCallback through the
 * presenter's current view, not the view given to the base class.
 */
package app.photo.scan.main.core.presenter;

import app.photo.scan.main.core.contract.CropContract;

import cn.albevo.photo.scanner.rai.core.bean.LeiPhotoInfo;

import com.scanner.photo.app.shared.mvp.ResponseObserver;

/**
 * 上传完成，交给页面按类型处理
 */
public class UploadObserver extends ResponseObserver<LeiPhotoInfo> {

    public final CropPresenter presenter;

    public UploadObserver(CropPresenter presenter, CropContract view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(LeiPhotoInfo bean) {
        presenter.view.uploadImageCallback(bean);
    }
}
