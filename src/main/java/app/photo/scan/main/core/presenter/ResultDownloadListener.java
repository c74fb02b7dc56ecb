/*
 * Listens to the download of a repair result image. Completion passes the saved file path to the
 * crop page, and an error closes the loading dialog and shows a retry toast.
 */
package app.photo.scan.main.core.presenter;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * 修复任务的结果图下载完成后交给页面
 */
public class ResultDownloadListener extends FileDownloadListener {

    public final CropPresenter presenter;

    public ResultDownloadListener(CropPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        // The view is checked on each callback because it may be null by the time the download
        // ends.
        if (presenter.view != null) {
            presenter.view.startSingleResult(task.getTargetFilePath());
        }
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        if (presenter.view != null) {
            presenter.view.dismissNotCancelQMUITipDialog();
            presenter.view.toast("处理出现错误，请重试");
        }
    }

    /**
     * The pending, progress, paused and warn callbacks are empty, so no download progress is
     * shown.
     */
    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }
}
