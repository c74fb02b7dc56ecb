/*
 * Handles the lossless-enlargement result, with all behavior inherited from CropResultObserver.
 */
package app.photo.scan.main.core.presenter;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 无损放大的结果
 */
public class LosslessObserver extends CropResultObserver {

    public LosslessObserver(CropPresenter presenter, ActivityContract view, PicBean picBean) {
        super(presenter, view, picBean);
    }
}
