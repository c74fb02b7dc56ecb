/*
 * Adds nothing to PicResultObserver: a stretch recovery result is saved and handed to the page
 * like every other direct result.
 */
package app.common.photo.mvp.core.presenter;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 拉伸照片恢复的结果
 */
public class StretchResultObserver extends PicResultObserver {

    public StretchResultObserver(RevealPresenter presenter, ActivityContract view, PicBean picBean) {
        super(presenter, view, picBean);
    }
}
