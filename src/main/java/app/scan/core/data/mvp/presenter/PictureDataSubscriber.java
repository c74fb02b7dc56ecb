/*
 * Delivers a saved photo to the photo-taking view. On error it runs the base class's handling
 * first and then shows the error message as a toast.
 */
package app.scan.core.data.mvp.presenter;

import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.ResponseObserver;

/**
 * 照片保存好后交给拍照页
 */
public class PictureDataSubscriber extends ResponseObserver<FileBean> {

    public final PicTakePicturePresenter presenter;

    public PictureDataSubscriber(PicTakePicturePresenter presenter, ActivityContract view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(FileBean fileBean) {
        // The presenter's view is checked because it may be null by the time the save finishes.
        if (presenter.view != null) {
            presenter.view.pictureSavedView(fileBean);
        }
    }

    @Override
    public void onError(Throwable e) {
        // For a failed write in PictureDataFunction, the toast shows that function's save-failure
        // message.
        super.onError(e);
        if (view != null) {
            view.toast(e.getMessage());
        }
    }
}
