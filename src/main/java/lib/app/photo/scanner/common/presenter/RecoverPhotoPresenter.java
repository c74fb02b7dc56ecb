package lib.app.photo.scanner.common.presenter;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.BasePresenterImpl;

/**
 * 照片恢复引导页的Presenter
 */
public class RecoverPhotoPresenter extends BasePresenterImpl<ActivityContract> {
}
