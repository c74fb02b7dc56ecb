/*
 * Base handler for processing results that come back as images. It saves the returned image,
 * records that path as picBean's result path and calls baidueView. Its typed subclasses add
 * nothing.
 */
package app.photo.scan.main.core.presenter;

import app.common.photo.mvp.core.presenter.PicResultObserver;

import cn.albevo.photo.scanner.rai.core.bean.baidu.BaiDuPicBean;
import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.ResponseObserver;

/**
 * 裁剪后直接处理的结果：图片存到应用目录，作为 picBean 的结果图交给页面
 */
public class CropResultObserver extends ResponseObserver<BaiDuPicBean> {

    public final CropPresenter presenter;
    public final PicBean picBean;

    public CropResultObserver(CropPresenter presenter, ActivityContract view, PicBean picBean) {
        // Falls back to the presenter's view when no view is given; the presenter itself must not
        // be null.
        super(view != null ? view : presenter.view);
        this.presenter = presenter;
        this.picBean = picBean;
    }

    @Override
    public void onNext(BaiDuPicBean bean) {
        // The path is set before baidueView so that the view reads the saved result.
        picBean.setOpPicPath(PicResultObserver.saveImage(bean));
        presenter.view.baidueView(picBean);
    }
}
