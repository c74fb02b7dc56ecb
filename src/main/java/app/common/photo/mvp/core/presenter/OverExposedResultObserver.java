/*
 * Adds nothing to PicResultObserver: an overexposure repair result is saved and handed to the page
 * like every other direct result.
 */
package app.common.photo.mvp.core.presenter;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 过曝照片修复的结果
 */
public class OverExposedResultObserver extends PicResultObserver {

    public OverExposedResultObserver(RevealPresenter presenter, ActivityContract view, PicBean picBean) {
        super(presenter, view, picBean);
    }
}
