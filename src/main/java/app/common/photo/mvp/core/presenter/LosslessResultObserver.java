/*
 * Adds nothing to PicResultObserver: a lossless enlargement result is saved and handed to the page
 * like every other direct result.
 */
package app.common.photo.mvp.core.presenter;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 无损放大的结果
 */
public class LosslessResultObserver extends PicResultObserver {

    public LosslessResultObserver(RevealPresenter presenter, ActivityContract view, PicBean picBean) {
        super(presenter, view, picBean);
    }
}
