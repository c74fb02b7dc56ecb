/*
 * Tests the scan entry page's submit button under four setups. start grants the camera permission
 * only when asked, builds the page, checks its title, waits past the tap window and taps submit,
 * so each test begins right after that tap. The outcome follows stored state: no token leads to
 * LoginActivity, a token alone to the limit dialog, a token with both scan counts to the camera
 * page, and a refused camera permission to the permission dialog. A photo returned from the camera
 * page is forwarded to PicScanActivity.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;
import cn.albevo.photo.scanner.rai.ui.auth.LoginActivity;
import common.app.storage.DateFormatUtils;
import pic.shartine.mobile.R;

@RunWith(RobolectricTestRunner.class)
public class PicScanCreateActivityTest {

    PicScanCreateActivity start(boolean cameraAllowed) {
        if (cameraAllowed) {
            // Without this grant the submit tap goes through a runtime permission request instead
            // of proceeding.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        PicScanCreateActivity activity = Robolectric.buildActivity(PicScanCreateActivity.class).setup().get();
        assertEquals("照片扫描仪", activity.tvNavigationBarCenter.getText().toString());
        ScanTests.nextTap();
        activity.findViewById(R.id.btn_submit).performClick();
        // Runs main-thread work posted by the tap, so started activities and dialogs exist when
        // start returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    String next(Activity activity) {
        // Class name of the next started activity; throws if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void guestIsSentToLogin() {
        // Even with the camera granted, a page with no token stored sends the user to login.
        assertEquals(LoginActivity.class.getName(), next(start(true)));
    }

    @Test
    public void userWithScansLeftOpensTheCameraAndTheReturnedPhotoOpensTheScanPage() {
        DateFormatUtils.put("token", "t1");
        DateFormatUtils.put("type_pic_scan", 1);
        // Token plus both scan counts set to 1 lets submit open the camera page.
        DateFormatUtils.put("type_month_pic_scan", 1);
        PicScanCreateActivity activity = start(true);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicTakePictureActivity.class.getName(), camera.getComponent().getClassName());
        // key_take_form 0 marks the scan flow; the repair and colorize pages send 1 and 2.
        assertEquals(0, camera.getIntExtra("key_take_form", -1));

        FileBean photo = new FileBean();
        // The file is never read here; the test only checks that the path is forwarded unchanged.
        photo.setSrcImgPath("/photo.jpg");
        ArrayList<FileBean> data = new ArrayList<>();
        data.add(photo);
        // Feeds the camera page's result back as an ArrayList of FileBean under "data"; the
        // entry's path reaches the scan page.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", data));
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("/photo.jpg", ((FileBean) scan.getSerializableExtra("key_path_data")).getSrcImgPath());
    }

    @Test
    public void userWithoutFreeScansGetsTheLimitDialog() {
        // A token with no scan counts stored leads to the limit dialog.
        DateFormatUtils.put("token", "t1");
        start(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("照片免费扫描次数不足，开通VIP后可无限制使用。",
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void refusedCameraShowsThePermissionDialog() {
        PicScanCreateActivity activity = start(false);
        // With the permission not granted, the request goes through a fragment tagged
        // RxPermissions, which the test answers directly with a denial.
        Fragment permissions = activity.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        permissions.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The denial shows the permission_camera string in the dialog.
        assertEquals(activity.getString(R.string.permission_camera),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }
}
