/*
 * Tests the crop-and-scan page with a 60 by 80 JPEG that has empty crop points. Setup waits until
 * the page has found crop points itself and shows the 全选 label; the tests then rotate, toggle the
 * selection mode, or confirm. confirm drives the submit dialog, waits for PicResultPreviewActivity
 * and returns the PicBean passed to it, whose paths the tests open as files.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;
import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;
import pic.shartine.mobile.R;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class PicScanActivityTest {

    PicScanActivity activity;

    @Before
    public void start() throws Exception {
        FileBean photo = new FileBean();
        photo.setSrcImgPath(ScanTests.photo("scan.jpg", 60, 80));
        // An empty JSON string leaves the page to detect the crop points on its own.
        photo.setCrop4PointsJson("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicScanActivity.class)
                .putExtra("key_from", 0).putExtra("key_path_data", photo);
        activity = Robolectric.buildActivity(PicScanActivity.class, intent).setup().get();
        // a photo without crop points gets them found automatically
        Wait.until(() -> "全选".contentEquals(activity.tvTs.getText()));
        assertNotNull(activity.ivCrop.getCropPoints());
        // Pause so the first tap in each test is outside the page's 300 ms tap window.
        ScanTests.nextTap();
    }

    @Test
    public void rotatesTheOriginalByNinetyDegreesAndCropsItAsShown() {
        activity.llContainerLeft90.performClick();
        // Rotating by 90 degrees swaps the sides: 60 wide by 80 high becomes 80 by 60. The test
        // waits for the new width before asserting.
        Wait.until(() -> activity.cropBitmap.getWidth() == 80);
        assertEquals(60, activity.cropBitmap.getHeight());
        // The bitmap to be submitted carries the rotated width as well.
        assertEquals(80, activity.submitBitmap.getWidth());
        // Pause so the submit tap inside confirm is not ignored.
        ScanTests.nextTap();
        // The saved result keeps the rotated 80 by 60 size.
        Bitmap result = BitmapFactory.decodeFile(confirm().getOpPicPath());
        assertEquals(80, result.getWidth());
        assertEquals(60, result.getHeight());
    }

    @Test
    public void allAndAutoToggle() {
        activity.llContainerTs.performClick();
        // The first tap switches the label to 自动 at once.
        assertEquals("自动", activity.tvTs.getText().toString());
        // A pause is needed before the second tap on the same button.
        ScanTests.nextTap();
        activity.llContainerTs.performClick();
        // The switch back to 全选 is waited for rather than asserted at once.
        Wait.until(() -> "全选".contentEquals(activity.tvTs.getText()));
    }

    private PicBean confirm() {
        activity.llContainerSubmit.performClick();
        assertEquals("确认裁剪并扫描当前照片吗？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine).performClick();
        // Cropping and saving finish after the tap returns, so the test waits until the preview
        // page is started.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicResultPreviewActivity.class.getName(), next.getComponent().getClassName());
        return (PicBean) next.getSerializableExtra("key_path_data");
    }

    @Test
    public void confirmCropsSavesAndOpensThePreview() {
        PicBean result = confirm();
        assertTrue(new File(result.getSrcPicPath()).length() > 0);
        assertTrue(new File(result.getOpPicPath()).length() > 0);
        // The scan page finishes itself after handing off to the preview.
        assertTrue(activity.isFinishing());
    }
}
