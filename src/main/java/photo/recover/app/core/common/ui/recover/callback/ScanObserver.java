/*
 * Reacts to scan events by refreshing the activity's grid from the scan manager's shared image
 * list and writing a percentage into textView1. On the final event it swaps the progress layout
 * for the result layouts.
 */
package photo.recover.app.core.common.ui.recover.callback;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.photo.recovery.core.module.scan.model.ImageInfo;
import app.photo.recovery.core.module.scan.model.ScanEvent;
import cn.albevo.photo.scanner.rai.ui.old.retrieve.PhotoRecoverActivity;

/**
 * 照片恢复页的扫描状态：网格随扫描增长，显示进度，结束后显示恢复按钮（没有图片时显示空页面）
 */
public class ScanObserver implements Observer<ScanEvent> {

    public final PhotoRecoverActivity activity;

    public ScanObserver(PhotoRecoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ScanEvent event) {
        List<ImageInfo> imageList = activity.imageScanViewModel.scanManager.imageList;
        // CHECK events only redraw the current items, without resetting the list or touching the
        // progress.
        if (event.state == ScanEvent.Kind.CHECK) {
            activity.imageRecoverAdapter.notifyDataSetChanged();
            return;
        }
        activity.imageRecoverAdapter.setItems(imageList);
        // With a file count of zero the percentage is skipped, which avoids dividing by zero.
        if (activity.fileCount != 0) {
            // Capped at 99, so only END_SCAN or STOP show 100%; e.g. 250 of 500 files gives 50%,
            // and 500 of 500 still shows 99%.
            activity.textView1.setText(Math.min(99, event.progress * 100 / activity.fileCount) + "%");
        }
        if (event.state == ScanEvent.Kind.END_SCAN || event.state == ScanEvent.Kind.STOP) {
            activity.textView1.setText("100%");
            activity.linearLayout3.setVisibility(View.GONE);
            activity.linearLayout1.setVisibility(View.VISIBLE);
            // linearLayout2 shows only when the scan found no images.
            activity.linearLayout2.setVisibility(imageList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
