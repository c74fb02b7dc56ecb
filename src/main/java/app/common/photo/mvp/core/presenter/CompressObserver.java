/*
 * Forwards the compressed file to the preview page's compressorImageResult, looking up the view
 * through the presenter when the file arrives.
 */
package app.common.photo.mvp.core.presenter;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.ResponseObserver;

import java.io.File;

/**
 * 压缩完成交给页面
 */
public class CompressObserver extends ResponseObserver<File> {

    public final RevealPresenter presenter;

    public CompressObserver(RevealPresenter presenter, ActivityContract view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(File file) {
        presenter.view.compressorImageResult(file);
    }
}
