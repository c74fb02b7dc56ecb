/*
 * Tests the camera page of the scan flow on Robolectric's camera shadows. Setup grants the camera,
 * registers a back and a front camera with a low-quality recording profile each, and opens the
 * page with key_take_form 0 and a title. One test delivers a picture through TestCamera and checks
 * the hand-off to PicScanActivity; one drives the flash popup and the camera switch; one feeds
 * sensor readings to the level view.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.media.CamcorderProfile;

import com.otaliastudios.cameraview.TestCamera;
import com.otaliastudios.cameraview.controls.Facing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;

import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;
import pic.shartine.mobile.R;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class PicTakePictureActivityTest {

    PicTakePictureActivity activity;

    @Before
    public void start() {
        // the device has Robolectric's back and front cameras
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Both facings get camera info and a profile, so CameraView can open either one and the
        // switch to the front camera in the flash test works.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
            // The profile is registered under QUALITY_LOW for the same camera id as the info.
            ShadowCamcorderProfile.addProfile(facing, CamcorderProfile.QUALITY_LOW,
                    ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_LOW, 2, 2, 1000, 30, 320, 240, 3, 1000, 8000, 1));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicTakePictureActivity.class)
                .putExtra("key_take_form", 0).putExtra("key_title", "照片扫描仪");
        activity = Robolectric.buildActivity(PicTakePictureActivity.class, intent).setup().get();
    }

    @Test
    public void takenPictureIsSavedAndOpensTheScanPage() {
        assertEquals("照片扫描仪", activity.tvTitle.getText().toString());
        // Pause so the take-photo tap falls outside the page's 300 ms tap window.
        ScanTests.nextTap();
        activity.findViewById(R.id.iv_btn_take_photo).performClick();
        // Hands a 60 by 80 bitmap to the camera view as the captured picture.
        TestCamera.deliverPicture(activity.cameraView, Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888));
        // Saving the picture finishes after delivery returns, so the test waits for the next page.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicScanActivity.class.getName(), next.getComponent().getClassName());
        // key_from 0 passes on the scan flow that came in as key_take_form 0.
        assertEquals(0, next.getIntExtra("key_from", -1));
        FileBean bean = (FileBean) next.getSerializableExtra("key_path_data");
        assertTrue(new File(bean.getSrcImgPath()).length() > 0);
        // The camera page finishes after handing off the photo.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void flashPopupSwitchesTheFlashAndItsIcon() {
        // Pause so the flash icon tap counts.
        ScanTests.nextTap();
        activity.ivFlash1.performClick();
        assertTrue(activity.cameraTopFlashlightPopup.isShowing());
        // Choosing the open option closes nothing else but sets the page's flash state and icon.
        activity.cameraTopFlashlightPopup.findViewById(R.id.ll_container_open).performClick();
        // Robolectric's camera has no torch, so CameraView keeps its flash off: the page's own state
        assertEquals(1, activity.flashMode);
        assertEquals(R.mipmap.open_flash, shadowOf(activity.ivFlash1.getDrawable()).getCreatedFromResId());
        // switching cameras turns the flash off again
        ScanTests.nextTap();
        // Switches the camera from back to front.
        activity.llCarmera.performClick();
        assertEquals(Facing.FRONT, activity.cameraView.getFacing());
        // The flash state returns to 0 and the icon to the closed one.
        assertEquals(0, activity.flashMode);
        assertEquals(R.mipmap.close_flash, shadowOf(activity.ivFlash1.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void levelBubbleFollowsTheSensors() {
        // tilted to the side: gravity partly along x, the magnetic field to the north
        activity.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
                .setValues(new float[]{0f, 30f, -30f}).build());
        // Sent after the magnetic reading, so both readings are present when this one arrives; 4
        // along x and 9 along z tilt the device sideways.
        activity.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{4f, 0f, 9f}).build());
        // The bubble's x must differ from the view's center x by more than 1.
        assertNotEquals(activity.levelView.center.x, activity.levelView.levelPoint.x, 1f);
    }
}
