/*
 * Tests the photo repair entry page the same way as the colorize page, with repair keys and texts.
 * Submit is gated by stored state: no token leads to LoginActivity, a token alone to the limit
 * dialog, and a token with both repair counts to the file-select popup. From the popup, tv_xcdr
 * opens the album and a picked photo reaches PicScanActivity with key_from 1, while tv_xjpz opens
 * PicTakePictureActivity with key_take_form 1 and the page title.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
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
import cn.albevo.photo.scanner.rai.ui.auth.LoginActivity;
import common.app.storage.DateFormatUtils;
import pic.shartine.mobile.R;
import support.Album;

@RunWith(RobolectricTestRunner.class)
public class PicRepairCreateActivityTest {

    PicRepairCreateActivity activity;

    @Before
    public void start() {
        // The camera permission is granted before start so the tv_xjpz route opens the camera page
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(PicRepairCreateActivity.class).setup().get();
        // Waits out the page's 300 ms tap window so the first tap in a test is not ignored.
        ScanTests.nextTap();
    }

    void submit() {
        activity.btnSubmit.performClick();
        // Pausing after submit lets the guest test tap submit a second time once a token is
        // stored.
        ScanTests.nextTap();
    }

    @Test
    public void showsItsPageAndHighlightsTheChosenSample() {
        assertEquals("照片修复", activity.tvNavigationBarCenter.getText().toString());
        activity.findViewById(R.id.ll_img2).performClick();
        // Tapping ll_img2 moves the marker from the first sample to the second.
        assertEquals(View.VISIBLE, activity.ivSanjiao2.getVisibility());
        assertEquals(View.INVISIBLE, activity.ivSanjiao1.getVisibility());
    }

    @Test
    public void guestIsSentToLoginAndAUserWithoutFreeUsesGetsTheLimitDialog() {
        submit();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Storing a token moves the next submit from the login gate to the quota check.
        DateFormatUtils.put("token", "t1");
        // Without repair counts stored, this submit shows the limit dialog.
        submit();
        assertEquals("照片免费修复次数不足，开通VIP后可无限制使用。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aPhotoPickedInTheAlbumOpensTheScanPage() throws Exception {
        DateFormatUtils.put("token", "t1");
        // Both repair counts set to 1 let the submit through to the file-select popup.
        DateFormatUtils.put("type_pic_repair", 1);
        DateFormatUtils.put("type_month_pic_repair", 1);
        submit();
        assertEquals("请选择要修复的照片", activity.fileSelectPopup.titleView.getText().toString());
        activity.fileSelectPopup.findViewById(R.id.tv_xcdr).performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        // The album request is limited to a single photo.
        assertEquals(1, album.getIntExtra("KEY_INPUT_LIMIT_COUNT", -1));
        Album.pick(album, "Media Album", new File(ScanTests.photo("picked.jpg", 60, 80)));
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicScanActivity.class.getName(), scan.getComponent().getClassName());
        // key_from 1 marks the repair flow, against 2 for colorize.
        assertEquals(1, scan.getIntExtra("key_from", -1));
        // The picked photo reaches the scan page as a FileBean pointing at a non-empty file.
        assertTrue(new File(((FileBean) scan.getSerializableExtra("key_path_data")).getSrcImgPath()).length() > 0);
    }

    @Test
    public void theCameraChoiceOpensTheCameraPage() {
        DateFormatUtils.put("token", "t1");
        DateFormatUtils.put("type_pic_repair", 1);
        DateFormatUtils.put("type_month_pic_repair", 1);
        submit();
        activity.fileSelectPopup.findViewById(R.id.tv_xjpz).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicTakePictureActivity.class.getName(), camera.getComponent().getClassName());
        // The camera page gets flow value 1 and the repair title.
        assertEquals(1, camera.getIntExtra("key_take_form", -1));
        assertEquals("照片修复", camera.getStringExtra("key_title"));
    }
}
