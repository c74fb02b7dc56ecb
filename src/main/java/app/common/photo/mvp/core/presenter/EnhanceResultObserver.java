/*
 * Adds nothing to PicResultObserver: an enhance result is saved and handed to the page like every
 * other direct result.
 */
package app.common.photo.mvp.core.presenter;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 模糊照片变清晰的结果
 */
public class EnhanceResultObserver extends PicResultObserver {

    public EnhanceResultObserver(RevealPresenter presenter, ActivityContract view, PicBean picBean) {
        super(presenter, view, picBean);
    }
}
