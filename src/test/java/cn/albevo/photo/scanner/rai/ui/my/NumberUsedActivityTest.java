/*
 * Starts the daily-usage page and checks its title, that its list uses NumberOfUseAdapter, and
 * that the right-hand navigation button opens ComboActivity with key_type "1".
 */
package cn.albevo.photo.scanner.rai.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.albevo.photo.scanner.rai.adapter.NumberOfUseAdapter;
import pic.shartine.mobile.R;

@RunWith(RobolectricTestRunner.class)
public class NumberUsedActivityTest {

    @Test
    public void showsItsTitleAndOpensTheVipPageWithKeyType1() {
        NumberUsedActivity activity = Robolectric.buildActivity(NumberUsedActivity.class).setup().get();
        assertEquals("今日可用次数", activity.tvNavigationBarCenter.getText().toString());
        assertTrue(activity.recyclerView.getAdapter() instanceof NumberOfUseAdapter);
        activity.findViewById(R.id.tv_navigation_bar_right).performClick();
        // Drains the main looper so a start posted by the click handler is recorded before the
        // shadow is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Pops the intent the page started; if nothing was started it is null and the next line
        // fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComboActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("key_type"));
    }
}
