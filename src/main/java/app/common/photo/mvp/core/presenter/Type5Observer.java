package app.common.photo.mvp.core.presenter;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 无损放大的结果
 */
public class Type5Observer extends PicResultObserver {

    public Type5Observer(RevealPresenter presenter, ActivityContract view, PicBean picBean) {
        super(presenter, view, picBean);
    }
}
