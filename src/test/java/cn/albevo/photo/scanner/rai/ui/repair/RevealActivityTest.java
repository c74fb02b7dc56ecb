/*
 * Robolectric tests for the repair confirmation screen, started with a 60x40 dark grey photo for a
 * given repair type. repair clicks the sure button, and nextScreen polls until the result page
 * starts, starting FileDownloader's service whenever it is asked for and running the main looper
 * in 10 ms steps; LzlCropActivityTest reuses both nextScreen and this setup. The tests check which
 * stub endpoints each type calls and the centre colour of the downloaded output, as well as the
 * error path and opening the crop screen. The @After hook restores any endpoint a test replaced
 * and unbinds FileDownloader's service.
 */
package cn.albevo.photo.scanner.rai.ui.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;
import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import common.app.storage.DateFormatUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import pic.shartine.mobile.R;
import stub.backend.RepairEndpoints;
import stub.backend.StubBackend;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RevealActivityTest {

    private final StubBackend backend = StubBackend.instance();

    /** Restores the backend; lets go of FileDownloader's service, which the next test starts anew. */
    @After
    public void restore() {
        RepairEndpoints.register(backend);
        FileDownloader.getImpl().unBindService();
    }

    /**
     * Waits for the next screen. When FileDownloader asks for its download service, the system
     * (here the test) starts it; FileDownloader hands its callbacks to the main looper 10 ms late.
     */
    static Intent nextScreen(Activity activity) {
        ShadowApplication app = shadowOf(activity.getApplication());
        // A local captured by the lambda must be effectively final, so a one-element array carries
        // the found intent out.
        Intent[] next = new Intent[1];
        Wait.until(() -> {
            // Each poll takes at most one pending service start and runs FileDownloadService's
            // shared-process service through create and startCommand, as the system would.
            Intent service = app.getNextStartedService();
            if (service != null) {
                Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
            }
            // Each poll advances the main looper just far enough for the delayed callbacks to run
            // before the started-activity queue is checked.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            return (next[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    /** Starts the screen as HandleActivity does, with a dark grey photo copied into the app's folder. */
    static RevealActivity start(int type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FileBean fileBean = new FileBean();
        fileBean.setSrcImgPath(HandleActivityTest.photo(app.getExternalFilesDir("Pictures"), 60, 40, 0xFF404040, false).getAbsolutePath());
        Bundle bundle = new Bundle();
        bundle.putInt("key_from", type);
        bundle.putSerializable("key_path_data", fileBean);
        return Robolectric.buildActivity(RevealActivity.class, new Intent().putExtras(bundle)).setup().get();
    }

    /** Clicks "sure" and returns the PicBean the result page opens with. */
    private static PicBean repair(RevealActivity activity) {
        activity.findViewById(R.id.lzl_iv_sure).performClick();
        Intent next = nextScreen(activity);
        assertEquals(RepairResultPreViewActivity.class.getName(), next.getComponent().getClassName());
        // The result page must receive the same key_from, and this screen's imagePath as its
        // source path.
        assertEquals(activity.keyFromValue, next.getIntExtra("key_from", -1));
        PicBean bean = (PicBean) next.getSerializableExtra("key_path_data");
        assertEquals(activity.imagePath, bean.getSrcPicPath());
        return bean;
    }

    /**
     * Returns the pixel at (width / 2, height / 2); for a 60x40 image that is (30, 20).
     */
    private static int centre(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Each channel may differ from the expected value by at most 8.
     */
    private static void assertColor(int r, int g, int b, int color) {
        assertEquals(r, Color.red(color), 8);
        assertEquals(g, Color.green(color), 8);
        assertEquals(b, Color.blue(color), 8);
    }

    @Test
    public void dehazeIsProcessedDirectlyFromTheUploadedPhoto() throws Exception {
        RevealActivity activity = start(HandleActivity.DEHAZE);
        PicBean bean = repair(activity);
        // The dehaze type must call both the upload and the dehaze endpoints, and its output
        // centre must be near black.
        assertTrue(backend.paths().contains("api/upload/image"));
        assertTrue(backend.paths().contains("api/photo/dehaze"));
        assertColor(5, 5, 5, centre(bean.getOpPicPath()));
    }

    @Test
    public void blurryGoesThroughTheTaskUntilItsOutputIsDownloaded() throws Exception {
        RevealActivity activity = start(HandleActivity.BLURRY);
        PicBean bean = repair(activity);
        long inquiries = backend.paths().stream().filter("api/task/inquire"::equals).count();
        // At least two inquiries show that the task was asked about again after the first answer,
        // before its output was downloaded.
        assertTrue(inquiries >= 2);
        assertColor(32, 32, 32, centre(bean.getOpPicPath()));
    }

    @Test
    public void blackAndWhiteIsColourizedDirectlyWhenTheInterfaceIsReplaced() throws Exception {
        // With isInterfaceReplace stored as "true", repairing a black-and-white photo must not add
        // any api/task/create call to those made before the click.
        DateFormatUtils.put("isInterfaceReplace", "true");
        RevealActivity activity = start(HandleActivity.BLACK_AND_WHITE);
        int tasksBefore = (int) backend.paths().stream().filter("api/task/create"::equals).count();
        PicBean bean = repair(activity);
        assertEquals(tasksBefore, backend.paths().stream().filter("api/task/create"::equals).count());
        assertColor(100, 64, 44, centre(bean.getOpPicPath()));
    }

    @Test
    public void refusedTaskShowsTheError() throws Exception {
        // Task creation now answers code -1, so the click must end with the error toast, a closed
        // tip dialog and no next screen.
        backend.register("api/task/create", request -> {
            Map<String, Object> answer = new HashMap<>();
            answer.put("code", -1);
            answer.put("message", "refused");
            return answer;
        });
        RevealActivity activity = start(HandleActivity.BLACK_AND_WHITE);
        activity.findViewById(R.id.lzl_iv_sure).performClick();
        Wait.until(() -> "处理出现错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.notCancelQmuiTipDialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showsThePhotoAndCropOpensLzlCropWithTheCompressedPhoto() throws Exception {
        RevealActivity activity = start(HandleActivity.LOSSLESS);
        // The screen shows the 60-wide picked photo.
        assertEquals(60, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_img)).getDrawable()).getBitmap().getWidth());
        File compressed = new File(activity.imagePath).getParentFile();
        // The test waits for a second file next to imagePath; crop must then pass LzlCropActivity
        // a path other than imagePath that exists on disk.
        Wait.until(() -> compressed.list().length >= 2);
        activity.findViewById(R.id.lzl_iv_cj).performClick();
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(LzlCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(HandleActivity.LOSSLESS, crop.getIntExtra("key_from", -1));
        String cropped = ((FileBean) crop.getSerializableExtra("key_path_data")).getSrcImgPath();
        assertNotEquals(activity.imagePath, cropped);
        assertTrue(new File(cropped).exists());
    }
}
