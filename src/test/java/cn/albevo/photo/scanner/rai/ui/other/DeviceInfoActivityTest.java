/*
 * Robolectric tests for the device info screen. One builds it and checks its title "设备信息" (device
 * info) and that the presenter's view points back at the activity. The other sets the activity's
 * flag, runs a pause and resume, and then checks what that resume did through the stored
 * preferences and the stub backend's recorded paths.
 */
package cn.albevo.photo.scanner.rai.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import common.app.storage.DateFormatUtils;
import pic.shartine.mobile.R;
import stub.backend.StubBackend;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {

    @Test
    public void opensItsScreenWithPresenterAttached() {
        DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals("设备信息", title.getText().toString());
        assertNotNull(activity.presenter);
        assertEquals(activity, activity.presenter.view);
    }

    @Test
    public void flaggedResumeAsksTheBackendForTheMemberCountAndStoresNoVip() {
        StubBackend backend = StubBackend.instance();
        ActivityController<DeviceInfoActivity> controller = Robolectric.buildActivity(DeviceInfoActivity.class).setup();
        DeviceInfoActivity activity = controller.get();
        // The flag is set before the pause and resume so that the resume runs with it on; the
        // assertions below also require the flag to be false again afterwards.
        activity.setFlag(true);
        controller.pause().resume();
        // The work started by the resume finishes asynchronously, so the test polls until
        // IS_FIVE_STAR is stored as 1 before it reads the other stored values.
        Wait.until(() -> DateFormatUtils.getInt("IS_FIVE_STAR", 0) == 1);
        assertEquals(0, DateFormatUtils.getInt("is_vip", -1));
        // The defaults (-1 for is_vip, 0 for vip_end_time) differ from the expected values, so a
        // key that was never written fails the check instead of passing by chance.
        assertEquals(-1L, DateFormatUtils.get("vip_end_time", 0L));
        assertEquals(false, activity.getFlag());
        assertEquals(true, backend.paths().contains("api/user/addUserAppNum"));
    }
}
