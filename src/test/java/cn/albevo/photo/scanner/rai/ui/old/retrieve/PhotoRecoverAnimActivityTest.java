/*
 * Tests the animated scan screen against a real ImageScanViewModel whose scan work runs as tasks
 * on the scan manager's task queue. Each test parks a blocking task at the head of that queue, so
 * a stop or rescan can be issued after the scan has started but before it has run. The latest
 * ScanEvent kind is recorded through a LiveData observer. The first test stops early, rescans,
 * selects all and recovers. The second stops and rescans while file counting is held on a
 * TestScheduler, then checks that each image is counted once.
 */
package cn.albevo.photo.scanner.rai.ui.old.retrieve;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import app.photo.recovery.core.module.scan.ScanManager;
import app.photo.recovery.core.module.scan.model.ScanEvent;
import cn.albevo.photo.scanner.rai.adapter.ImageRecoverAdapter;
import cn.albevo.photo.scanner.rai.image.ImageScanViewModel;
import common.app.storage.DateFormatUtils;
import core.base.app.main.common.config.PathConfig;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class PhotoRecoverAnimActivityTest {

    /**
     * A one-slot array, so the observer lambda can store the latest event kind in a final field.
     */
    private final ScanEvent.Kind[] last = new ScanEvent.Kind[1];

    private void waitFor(ScanEvent.Kind kind) {
        Wait.until(() -> last[0] == kind);
        // Once the kind arrives, main-looper time is moved on by 300 ms so UI work posted for that
        // event runs before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** 扫描线程先被占住，直到返回的 latch 放行 */
    private CountDownLatch holdScanThread(ImageScanViewModel scan) throws InterruptedException {
        CountDownLatch hold = new CountDownLatch(1);
        // The queued task blocks on the latch, and until countDown is called nothing queued after
        // it runs on the scan thread.
        scan.scanManager.taskQueue.put(() -> {
            try {
                hold.await();
            } catch (InterruptedException ignored) {
            }
        });
        return hold;
    }

    /** 每个测试一个新的扫描管理器：上一个测试的最后状态不会发给新页面 */
    @Before
    @After
    public void reset() {
        // Clearing the singleton gives the next ImageScanViewModel a fresh manager. Resetting
        // RxJavaPlugins removes the io scheduler handler that the second test installs.
        ScanManager.instance = null;
        RxJavaPlugins.reset();
    }

    @Test
    public void scansStopsRescansSelectsAllAndRecoversTheSelection() throws Exception {
        File a = RecoverTestFiles.external("DCIM/Camera/a.jpg");
        File b = RecoverTestFiles.external("Pictures/b.png");
        RecoverTestFiles.external("Download/notes.txt");
        RecoverTestFiles.grantStorage();
        // 扫描线程先被占住，停止扫描落在扫描开始之后、真正扫描之前
        ImageScanViewModel scan = new ImageScanViewModel(RuntimeEnvironment.getApplication());
        CountDownLatch hold = holdScanThread(scan);
        // observeForever needs no lifecycle owner, so events are recorded for the whole test.
        scan.state.observeForever(event -> last[0] = event.state);
        PhotoRecoverAnimActivity activity = Robolectric.buildActivity(PhotoRecoverAnimActivity.class).setup().get();
        Wait.until(() -> last[0] == ScanEvent.Kind.START_SCAN);

        // Stop is clicked while the blocking task still holds the thread, so the screen shows the
        // stopped state before any file is scanned.
        activity.tvRight.performClick();
        assertEquals("扫描已停止", activity.tvScanStatus.getText().toString());
        assertEquals(View.VISIBLE, activity.tvRescan.getVisibility());
        hold.countDown();
        waitFor(ScanEvent.Kind.STOP);
        // After the release, the scan ends in STOP with nothing found.
        assertEquals(0, activity.imageRecoverAdapter.getItemCount());

        activity.tvRescan.performClick();
        assertEquals("停止扫描", activity.tvRight.getText().toString());
        waitFor(ScanEvent.Kind.END_SCAN);
        assertEquals("扫描完成", activity.tvScanStatus.getText().toString());
        assertEquals("100", activity.tvProgress.getText().toString());
        // a.jpg and b.png are counted; notes.txt is not.
        assertEquals("扫描到2张", activity.tvPicNum.getText().toString());
        assertEquals(2, activity.imageRecoverAdapter.getItemCount());

        Thread.sleep(600);
        activity.tvRight.performClick();
        // With all selected, the toggle shows its deselect-all label and the selected count
        // reaches two.
        assertEquals("全不选", activity.tvRight.getText().toString());
        Wait.until(() -> "(2张)".equals(activity.tvSelectNum.getText().toString()));

        // 已登录、没有次数：开通提示；有免费次数：确认后恢复到保存文件夹
        DateFormatUtils.put("token", "t");
        activity.llRecover.performClick();
        assertEquals("照片恢复属于会员功能，开通会员后可立即恢复。", RecoverTestFiles.latestDialogText());
        DateFormatUtils.putInt("is_free_open", 1);
        DateFormatUtils.putInt("free_count", 1);
        Thread.sleep(600);
        activity.llRecover.performClick();
        Wait.until(() -> "确认恢复选中照片吗？".equals(RecoverTestFiles.latestDialogText()));
        activity.recoverDialog.tvDetermine.performClick();
        Wait.until(() -> "恢复完成,请前往相册查看".equals(RecoverTestFiles.toastText()));
        assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(new File(PathConfig.savePath, "a.jpg").toPath()));
        assertArrayEquals(Files.readAllBytes(b.toPath()), Files.readAllBytes(new File(PathConfig.savePath, "b.png").toPath()));
        // After recovery the toggle is back to select-all, and the first image is no longer
        // selected.
        assertEquals("全选", activity.tvRight.getText().toString());
        assertFalse(activity.imageScanViewModel.scanManager.images.get(0).selected);

        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1080, 1920);
        ((ImageRecoverAdapter.MyViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(1)).root.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertEquals("确认退出吗？退出后再次进入需要重新扫描哦", RecoverTestFiles.latestDialogText());
    }

    @Test
    public void aStopWhileTheFilesAreCountedHoldsAndARescanListsEachImageOnce() throws Exception {
        RecoverTestFiles.external("DCIM/Camera/c.jpg");
        RecoverTestFiles.external("Pictures/d.png");
        RecoverTestFiles.grantStorage();
        // 统计文件数（io 线程）由测试放行
        TestScheduler io = new TestScheduler();
        // Every request for the io scheduler now returns this TestScheduler, so the counting work
        // runs only when triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        ImageScanViewModel scan = new ImageScanViewModel(RuntimeEnvironment.getApplication());
        CountDownLatch hold = holdScanThread(scan);
        scan.state.observeForever(event -> last[0] = event.state);
        PhotoRecoverAnimActivity activity = Robolectric.buildActivity(PhotoRecoverAnimActivity.class).setup().get();
        // Runs whatever io work is due, then drains the main looper so results posted to it are
        // delivered.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();

        // 统计中停止、重新扫描，之后统计才完成：只扫描一次
        activity.tvRight.performClick();
        activity.tvRescan.performClick();
        // Counting is let through only after both the stop and the rescan have been clicked.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        hold.countDown();
        CountDownLatch done = new CountDownLatch(1);
        // The done task is queued behind all scan work, so once its latch opens every earlier task
        // has run.
        scan.scanManager.taskQueue.put(done::countDown);
        done.await();
        waitFor(ScanEvent.Kind.END_SCAN);
        // Two images, not four, shows the stopped scan and the new scan did not both list them.
        assertEquals("扫描到2张", activity.tvPicNum.getText().toString());
    }
}
