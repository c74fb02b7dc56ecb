/*
 * Handles the colorization result; saving the image and handing picBean to the view are all
 * inherited from CropResultObserver.
 */
package app.photo.scan.main.core.presenter;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 黑白照片上色的结果
 */
public class ColorizeObserver extends CropResultObserver {

    public ColorizeObserver(CropPresenter presenter, ActivityContract view, PicBean picBean) {
        super(presenter, view, picBean);
    }
}
