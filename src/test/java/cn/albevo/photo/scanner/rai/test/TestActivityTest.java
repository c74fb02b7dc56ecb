/*
 * Checks that TestActivity's create-task button downloads a file served by the stub backend into
 * demo_save. Robolectric does not run a started service by itself, so the test takes the intent
 * the app started, builds FileDownloadService's shared-process service with it and delivers one
 * start command. It then advances the main looper in 10 ms steps until the completion toast
 * appears, and compares the saved file with the served bytes.
 */
package cn.albevo.photo.scanner.rai.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.scanner.photo.app.shared.util.ToastUtil;

import pic.shartine.mobile.R;
import stub.backend.StubBackend;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void createTaskDownloadsTheFileIntoDemoSave() throws Exception {
        // Uses 100 000 bytes from a fixed seed, so each run serves the same content.
        byte[] apk = new byte[100000];
        new Random(8).nextBytes(apk);
        StubBackend.instance().storeFile("liulishuo.apk", apk);
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        activity.findViewById(R.id.create_task).performClick();
        // the system starts the download service the task asked for
        ShadowApplication app = shadowOf(activity.getApplication());
        Wait.until(() -> app.peekNextStartedService() != null);
        Intent service = app.getNextStartedService();
        // Delivers start command flags 0 and start id 1, as a first start would.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
        // FileDownloader hands its callbacks to the main looper 10 ms late
        Wait.until(() -> {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            return ShadowToast.shownToastCount() > 0 && "下载完成".equals(((TextView) ToastUtil.toast
                    .getView().findViewById(R.id.toast_text)).getText().toString());
        });
        // savePath must end in demo_save/liulishuo.apk and hold exactly the stored bytes.
        assertTrue(activity.savePath.endsWith("/demo_save/liulishuo.apk"));
        assertArrayEquals(apk, Files.readAllBytes(new File(activity.savePath).toPath()));
    }
}
