/*
 * Adds nothing to PicResultObserver: a colorize result is saved and handed to the page like every
 * other direct result.
 */
package app.common.photo.mvp.core.presenter;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 黑白照片上色的结果
 */
public class ColorizeResultObserver extends PicResultObserver {

    public ColorizeResultObserver(RevealPresenter presenter, ActivityContract view, PicBean picBean) {
        super(presenter, view, picBean);
    }
}
