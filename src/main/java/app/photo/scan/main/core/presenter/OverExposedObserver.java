/*
 * Handles the overexposure repair result, with all behavior inherited from CropResultObserver.
 */
package app.photo.scan.main.core.presenter;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 过曝照片修复的结果
 */
public class OverExposedObserver extends CropResultObserver {

    public OverExposedObserver(CropPresenter presenter, ActivityContract view, PicBean picBean) {
        super(presenter, view, picBean);
    }
}
