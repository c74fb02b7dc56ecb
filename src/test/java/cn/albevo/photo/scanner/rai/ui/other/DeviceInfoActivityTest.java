package cn.albevo.photo.scanner.rai.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pic.shartine.mobile.R;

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
}
