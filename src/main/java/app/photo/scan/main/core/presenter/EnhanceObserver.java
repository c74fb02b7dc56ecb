/*
 * Handles the sharpen-blurry-photo result, with all behavior inherited from CropResultObserver.
 */
package app.photo.scan.main.core.presenter;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 模糊照片变清晰的结果
 */
public class EnhanceObserver extends CropResultObserver {

    public EnhanceObserver(CropPresenter presenter, ActivityContract view, PicBean picBean) {
        super(presenter, view, picBean);
    }
}
