/*
 * Empty presenter for the photo-taking page; it only binds the view type.
 */
package app.scan.core.data.mvp.presenter;

import app.scan.core.data.mvp.view.PicTakePictureView;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;

public class PicTakePicturePresenter extends BasePresenterImpl<PicTakePictureView> {
}
