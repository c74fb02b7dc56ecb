/*
 * Checks MainActivity's bottom tabs and its forced-update dialog, with the stub backend. tap waits
 * in real time before each click, then idles the main looper so the fragment switch is done before
 * the test reads mBaseFragment, the fragment on display. The first test also presses back on the
 * My tab and expects a return to home rather than finishing. The second sets the stub's static
 * update status to 4 and restores 1 in a finally block so later tests start normally.
 */
package cn.albevo.photo.scanner.rai.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

import cn.albevo.photo.scanner.rai.ui.main.fragment.HomeFragment;
import cn.albevo.photo.scanner.rai.ui.main.fragment.MyFragment;
import cn.albevo.photo.scanner.rai.ui.main.fragment.ToolFragment;
import cn.albevo.photo.scanner.rai.util.LoginUtils;
import common.app.storage.DateFormatUtils;
import pic.shartine.mobile.R;
import stub.backend.StartEndpoints;
import stub.backend.StubBackend;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void tap(MainActivity activity, int id) throws InterruptedException {
        // Sleeps 310 ms of wall-clock time before clicking; idling the Robolectric looper does not
        // move a click guard timed by real time.
        Thread.sleep(310);
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsShowHomeToolAndMyAndBackReturnsHome() throws Exception {
        StubBackend.instance();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home is the fragment shown at start, and its tab is the selected one.
        assertTrue(activity.mBaseFragment instanceof HomeFragment);
        assertTrue(activity.mBaseFragment.isVisible());
        assertTrue(activity.findViewById(R.id.ll_tab_home).isSelected());

        tap(activity, R.id.ll_tab_my);
        assertTrue(activity.mBaseFragment instanceof MyFragment);
        assertTrue(activity.myFragment.isVisible());
        // Switching tabs hides the previous fragment rather than removing it, so mHomeFragment
        // keeps the same instance.
        assertTrue(activity.mHomeFragment.isHidden());
        assertTrue(activity.findViewById(R.id.ll_tab_my).isSelected());
        assertFalse(activity.findViewById(R.id.ll_tab_home).isSelected());

        // 在“我的”按返回键回到首页，不退出
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame shows that back restores the original home instance, not a new one.
        assertSame(activity.mHomeFragment, activity.mBaseFragment);
        assertTrue(activity.mHomeFragment.isVisible());
        assertFalse(activity.isFinishing());

        tap(activity, R.id.ll_tab_tool);
        assertTrue(activity.mBaseFragment instanceof ToolFragment);
        assertTrue(activity.mBaseFragment.isVisible());
        assertTrue(activity.findViewById(R.id.ll_tab_tool).isSelected());
    }

    @Test
    public void aForcedUpdateAsksAtStartAndItsButtonLogsOutAndCloses() {
        StubBackend.instance();
        // The status is set before the activity is built so the start-up check reads 4. The stored
        // token lets the test see the logout that the dialog button performs.
        StartEndpoints.updateStatus = 4;
        DateFormatUtils.put("token", "user-token");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The update check answers asynchronously, so the test waits for the AlertDialog to
            // become the latest dialog.
            Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The status the backend returned is stored as update_status.
            assertEquals(4, DateFormatUtils.getInt("update_status", 0));
            // The positive button clears the login and finishes the activity; idling runs any work
            // that button posts.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(LoginUtils.isLogin());
            assertTrue(activity.isFinishing());
        } finally {
            StartEndpoints.updateStatus = 1;
        }
    }
}
