/*
 * Starts the hot-start ad page under Robolectric and checks its skip label, its layout and that it
 * closes itself when no ad comes.
 */
package cn.daldara.various.adlibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HotStartAdActivityTest {

    @Test
    public void buildsItsPageAndClosesWhenThereIsNoAd() {
        // setup() runs create, start and resume, so the finish checked below happened inside those
        // calls.
        HotStartAdActivity activity = Robolectric.buildActivity(HotStartAdActivity.class).setup().get();
        assertEquals("跳过", activity.skipView.getText().toString());
        assertEquals(activity.adContainer.getParent(), activity.skipView.getParent());
        assertTrue(activity.isFinishing());
    }
}
