/*
 * Drives the account deregistration page under Robolectric: setUp builds and fully starts the
 * activity, the test taps the submit button and the dialog's buttons, and tearDown drains the main
 * looper before pausing, stopping and destroying the page. Taps on the page itself go through
 * click, which resets the page's click time and then runs queued main-thread work so the dialog
 * state can be asserted at once.
 */
package cn.albevo.photo.scanner.rai.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pic.shartine.mobile.R;

@RunWith(RobolectricTestRunner.class)
public class DelUserActivityTest {

    private ActivityController<DelUserActivity> controller;
    private DelUserActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(DelUserActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Runs work still queued by the last tap while the activity is alive, before the lifecycle
        // is wound down.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    private void click(View view) {
        // Zeroed before every tap so the second submit tap, made moments after the first, is not
        // dropped as coming too soon.
        activity.lastAcceptedClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theUnsubscribeDialogOpensAndCancelOrConfirmCloseIt() {
        click(activity.findViewById(R.id.btn_submit));
        assertEquals("确定注销吗？", activity.unsubscribeDialog.tvContent.getText().toString());
        assertEquals("注销", activity.unsubscribeDialog.tvDetermine.getText().toString());
        assertTrue(activity.unsubscribeDialog.dialog.isShowing());
        activity.unsubscribeDialog.tvCancel.performClick();
        assertFalse(activity.unsubscribeDialog.dialog.isShowing());

        click(activity.findViewById(R.id.btn_submit));
        assertTrue(activity.unsubscribeDialog.dialog.isShowing());
        activity.unsubscribeDialog.tvDetermine.performClick();
        assertFalse(activity.unsubscribeDialog.dialog.isShowing());
        // Confirming only closes the dialog; the page itself is not finishing afterwards.
        assertFalse(activity.isFinishing());
    }
}
