/*
 * Checks the result page opened with key_from 2: its title, that the bottom back button starts
 * MainActivity while the page stays open, and that the navigation arrow finishes it.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.albevo.photo.scanner.rai.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pic.shartine.mobile.R;

@RunWith(RobolectricTestRunner.class)
public class PicResultActivityTest {

    @Test
    public void backButtonReturnsHomeAndTheArrowCloses() {
        // started as the repair result page does after saving
        PicResultActivity activity = Robolectric.buildActivity(PicResultActivity.class,
                new Intent().putExtra("key_from", 2)).setup().get();
        assertEquals("提示", ((TextView) activity.findViewById(R.id.lzl_tv_navigation_bar_center)).getText().toString());
        activity.findViewById(R.id.btn_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Starting MainActivity does not by itself finish this page.
        assertFalse(activity.isFinishing());
        // Drains work posted by the first click before the arrow is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.lzl_iv_navigation_bar_left).performClick();
        // Unlike the back button, the arrow finishes the page.
        assertTrue(activity.isFinishing());
    }
}
