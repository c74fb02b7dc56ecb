/*
 * Scans storage for image files on one daemon background thread, which runs queued Runnables one
 * after another. A ScanTask walks every path depth-first and counts each non-directory file in
 * scanCount. It adds files with an image extension to the shared list and posts state events
 * through the main-thread Handler into stateLiveData, so observers get events in the order they
 * were posted. A static stop flag is cleared when a ScanTask is constructed and checked at each
 * file; a set flag ends the walk early with a STOP event.
 */
package app.photo.recovery.core.module.scan;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import app.photo.recovery.core.module.scan.model.ImageInfo;
import app.photo.recovery.core.module.scan.model.ScanEvent;
import lib.app.photo.recover.common.util.FileTypeUtils;

/**
 * 图片扫描：后台线程依次执行 taskQueue 中的任务，ScanTask 遍历 paths 下的文件，图片放进 images，
 * 状态按顺序发到 stateLiveData（主线程）
 */
public class ScanManager {

    /**
     * Extensions that FileTypeUtils.hasExtension checks a file name against to count it as an
     * image.
     */
    public static final String[] IMAGE_TYPES = {"jpg", "jpeg", "png", "gif", "webp", "bmp"};

    public static volatile ScanManager instance;
    /**
     * Static, so one flag covers every instance and every task.
     */
    public static final AtomicBoolean stopRequested = new AtomicBoolean(false);

    public final MutableLiveData<ScanEvent> stateLiveData = new MutableLiveData<>();
    public final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    /**
     * Copy-on-write, so the worker can add images while other threads iterate, as setAllSelected
     * does.
     */
    public final List<ImageInfo> imageList = new CopyOnWriteArrayList<>();
    /** 与 imageList 是同一个列表 */
    public final List<ImageInfo> images = imageList;
    public List<String> paths = new ArrayList<>();
    /** 已扫描的文件数 */
    public volatile int scanCount;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ScanManager(Application application) {
        // The worker blocks on take() until a task is queued, and only an interrupt returns from
        // the loop.
        Thread worker = new Thread(() -> {
            while (true) {
                try {
                    taskQueue.take().run();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "image-scan");
        // Daemon, so the idle worker does not keep the process alive.
        worker.setDaemon(true);
        worker.start();
    }

    public void setAllSelected(boolean selected) {
        for (ImageInfo imageInfo : images) {
            imageInfo.selected = selected;
        }
        // CHECK is posted once after every entry has changed, not once per entry.
        post(ScanEvent.Kind.CHECK);
    }

    public void post(ScanEvent.Kind kind) {
        ScanEvent event = new ScanEvent();
        event.state = kind;
        // scanCount is read on the posting thread at post time, so each event carries the count at
        // that moment.
        event.progress = scanCount;
        // setValue must run on the main thread, so the worker hands the event to the main Handler
        // instead of setting it directly.
        mainHandler.post(() -> stateLiveData.setValue(event));
    }

    public class ScanTask implements Runnable {

        /** 开始扫描时清除停止请求，之后的停止请求对排队中的任务也有效 */
        public ScanTask() {
            stopRequested.set(false);
        }

        @Override
        public void run() {
            // Iterates a copy taken at start, so later changes to paths do not affect this walk.
            for (String path : new ArrayList<>(paths)) {
                scan(new File(path));
            }
            // The last event tells whether the walk was cut short.
            post(stopRequested.get() ? ScanEvent.Kind.STOP : ScanEvent.Kind.END_SCAN);
        }

        private void scan(File file) {
            if (stopRequested.get()) {
                return;
            }
            // listFiles returns null for non-directories and on I/O errors, so those paths count
            // as files. Directories are recursed into and are not counted.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    scan(child);
                }
                return;
            }
            scanCount++;
            if (FileTypeUtils.hasExtension(file.getName(), IMAGE_TYPES)) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.path = file.getAbsolutePath();
                imageInfo.size = file.length();
                images.add(imageInfo);
                post(ScanEvent.Kind.CHANGE);
            } else if (scanCount % 100 == 0) {
                post(ScanEvent.Kind.CHANGE);
            }
        }
    }
}
