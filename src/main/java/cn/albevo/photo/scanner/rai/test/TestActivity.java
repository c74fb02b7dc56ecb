/*
 * A test screen: it builds a fixed save path when constructed, ensures a ScanPresenter exists, and
 * attaches a listener to the create-task button that receives this activity.
 */
package cn.albevo.photo.scanner.rai.test;

import cn.albevo.photo.scanner.rai.base.BaseActivity;

import java.io.File;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import scanapp.core.lib.module.common.test.CreateTaskClickListener;
import scanapp.core.lib.module.common.test.ScanPresenter;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import pic.shartine.mobile.R;

public class TestActivity extends BaseActivity<ScanPresenter> implements ActivityContract {
    public static final int INITIAL_CODE = 0;
    public String fileName = "liulishuo.apk";
    public BaseDownloadTask downloadTask;
    public String savePath;

    @Override
    public int getView() {
        return R.layout.activity_test;
    }

    public TestActivity() {
        // Field initializers run before this body, so fileName is already set here. For a root of
        // "/r" the result is "/r/demo_save/" followed by fileName.
        StringBuilder sb = new StringBuilder();
        sb.append(FileDownloadUtils.getDefaultSaveRootPath());
        String separator = File.separator;
        sb.append(separator);
        sb.append("demo_save");
        sb.append(separator);
        sb.append(this.fileName);
        this.savePath = sb.toString();
        FileDownloadUtils.getDefaultSaveRootPath();
    }

    @Override
    public void initialization() {
        // A presenter is created only if the base class has not already supplied one.
        if (this.presenter == null) {
            this.presenter = new ScanPresenter();
        }
        findViewById(R.id.create_task).setOnClickListener(new CreateTaskClickListener(this));
    }

    @Override
    public void setData() {
    }
}
