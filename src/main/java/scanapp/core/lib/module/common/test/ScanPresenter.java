/*
 * Creates FileDownloader tasks for the test page with a listener that shows a toast on completion
 * or on error. The task is returned unstarted, so the caller must start it.
 */
package scanapp.core.lib.module.common.test;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.BasePresenterImpl;

/**
 * 测试页的Presenter：创建下载任务，下载完成或失败时提示
 */
public class ScanPresenter extends BasePresenterImpl<ActivityContract> {

    public BaseDownloadTask createTask(String url, String path) {
        return FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Download callbacks can arrive after the page has detached, so a toast is
                        // shown only while a view is attached.
                        if (isViewAttached()) {
                            view.toast("下载完成");
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        if (isViewAttached()) {
                            view.toast("下载失败");
                        }
                    }
                });
    }
}
