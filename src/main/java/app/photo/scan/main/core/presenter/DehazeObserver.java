/*
 * Handles the dehaze result, with all behavior inherited from CropResultObserver.
 */
package app.photo.scan.main.core.presenter;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 照片去雾的结果
 */
public class DehazeObserver extends CropResultObserver {

    public DehazeObserver(CropPresenter presenter, ActivityContract view, PicBean picBean) {
        super(presenter, view, picBean);
    }
}
