/*
 * Test-page click handler that builds the download URL from the base URL, then files/, then the
 * file name. It stores the new task on the activity and starts it.
 */
package scanapp.core.lib.module.common.test;

import android.view.View;

import cn.albevo.photo.scanner.rai.test.TestActivity;

import com.scanner.photo.app.shared.net.RetrofitManager;

/**
 * 测试页“创建任务”：从后台的文件目录下载 fileName 到 savePath
 */
public class CreateTaskClickListener implements View.OnClickListener {

    public final TestActivity activity;

    public CreateTaskClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // E.g. fileName a.jpg gives <base>files/a.jpg, with no separator added between the two
        // parts.
        String url = RetrofitManager.getBaseUrl() + "files/" + activity.fileName;
        activity.downloadTask = activity.presenter.createTask(url, activity.savePath);
        activity.downloadTask.start();
    }
}
