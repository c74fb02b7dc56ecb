/*
 * Handles the stretched-photo recovery result, with all behavior inherited from
 * CropResultObserver.
 */
package app.photo.scan.main.core.presenter;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 拉伸照片恢复的结果
 */
public class StretchObserver extends CropResultObserver {

    public StretchObserver(CropPresenter presenter, ActivityContract view, PicBean picBean) {
        super(presenter, view, picBean);
    }
}
