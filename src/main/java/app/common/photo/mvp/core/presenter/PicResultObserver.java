/*
 * Handles a direct-processing response. On success, the base64 image is decoded and written to a
 * new app image path, recorded as picBean's result path, and passed to baidueView. On failure, the
 * loading dialog closes and the server message is shown. The five result subclasses reuse this
 * unchanged.
 */
package app.common.photo.mvp.core.presenter;

import android.util.Base64;

import cn.albevo.photo.scanner.rai.core.bean.BaseResponse;
import cn.albevo.photo.scanner.rai.core.bean.baidu.BaiDuPicBean;
import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.blankj.utilcode.util.FileIOUtils;
import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.ResponseObserver;

import common.app.storage.DateFormatUtils;

/**
 * 直接处理的结果：图片存到应用目录，作为 picBean 的结果图交给页面
 */
public class PicResultObserver extends ResponseObserver<BaseResponse<BaiDuPicBean>> {

    public final RevealPresenter presenter;
    public final PicBean picBean;

    public PicResultObserver(RevealPresenter presenter, ActivityContract view, PicBean picBean) {
        // A null view falls back to the presenter's current view, and presenter is needed in both
        // cases because onNext reads its view.
        super(view != null ? view : presenter.view);
        this.presenter = presenter;
        this.picBean = picBean;
    }

    /** base64 的结果图写入应用目录，返回路径 */
    public static String saveImage(BaiDuPicBean bean) {
        String path = DateFormatUtils.createImagePath();
        FileIOUtils.writeFileFromBytesByStream(path, Base64.decode(bean.getImage(), Base64.DEFAULT));
        return path;
    }

    @Override
    public void onNext(BaseResponse<BaiDuPicBean> response) {
        // A non-success status and missing data both end here, so saveImage never receives a null
        // bean.
        if (response.getStatus() != BaseResponse.SUCCESS || response.getData() == null) {
            presenter.view.dismissNotCancelQMUITipDialog();
            presenter.view.toast(response.getMsg());
            return;
        }
        picBean.setOpPicPath(saveImage(response.getData()));
        presenter.view.baidueView(picBean);
    }
}
