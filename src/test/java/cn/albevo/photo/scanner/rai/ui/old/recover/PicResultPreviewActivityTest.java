/*
 * Tests the scan result preview page, built from a PicBean of two generated JPEGs and key_from 0,
 * with StubBackend recording its network calls. Opening the page reports a use to api/use/update;
 * holding the right navigation button switches the tag to the before label until release; back
 * asks before leaving unsaved; share builds the share popup; save copies the result into a DCIM
 * subfolder and opens PicResultActivity. Dialog checks read tv_content of the latest dialog
 * through dialogText.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;
import pic.shartine.mobile.R;
import stub.backend.StubBackend;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class PicResultPreviewActivityTest {

    StubBackend backend;
    PicResultPreviewActivity activity;

    @Before
    public void start() throws Exception {
        // Kept so tests can read the requests the page sent.
        backend = StubBackend.instance();
        // The source and result photos are made at different sizes, 60 by 80 and 50 by 70.
        PicBean result = new PicBean(ScanTests.photo("src.jpg", 60, 80), ScanTests.photo("op.jpg", 50, 70), "", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicResultPreviewActivity.class)
                .putExtra("key_from", 0).putExtra("key_path_data", result);
        activity = Robolectric.buildActivity(PicResultPreviewActivity.class, intent).setup().get();
        // Waits past the page's 300 ms tap window so the first tap in each test counts.
        ScanTests.nextTap();
    }

    String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void showsTheResultReportsTheUseAndShowsTheOriginalWhileHeld() {
        assertEquals("扫描后", activity.tvTag.getText().toString());
        // The report is not sent synchronously with setup, so the test waits until its path
        // appears among the recorded requests.
        Wait.until(() -> backend.paths().contains("api/use/update"));
        // Reads the type parameter of the last api/use/update request.
        assertEquals("112", backend.requests.get(backend.paths().lastIndexOf("api/use/update")).param("type", ""));
        long now = SystemClock.uptimeMillis();
        // A move event with both timestamps equal stands for a held finger; while held, the tag
        // shows the before label.
        activity.tvNavigationBarRight.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 5, 0));
        assertEquals("扫描前", activity.tvTag.getText().toString());
        // Lifting the finger restores the after label.
        activity.tvNavigationBarRight.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("扫描后", activity.tvTag.getText().toString());
    }

    @Test
    public void backAsksBeforeLeavingUnsaved() {
        activity.ivNavigationBarLeft.performClick();
        assertEquals("照片还未保存，确认退出吗？", dialogText());
        // Confirming the prompt finishes the page without saving.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareBuildsTheSharePopup() {
        activity.llContainerShare.performClick();
        assertNotNull(activity.sharePopup.listener);
    }

    @Test
    public void saveCopiesTheResultIntoTheAlbumAndOpensTheResultPage() {
        activity.llContainerSave.performClick();
        assertEquals("确认保存照片至相册吗？", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine).performClick();
        // Saving finishes after the tap returns, so the test waits until the next page has been
        // started.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicResultActivity.class.getName(), next.getComponent().getClassName());
        File[] saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/照片扫描仪专家").listFiles();
        // Exactly one file is in the album folder, with the same length as the result image.
        assertEquals(1, saved.length);
        assertEquals(new File(activity.picBean.getOpPicPath()).length(), saved[0].length());
        // The page records that its result has been saved.
        assertTrue(activity.saved);
    }
}
