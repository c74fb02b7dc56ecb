/*
 * Robolectric test of the photo-recovery progress screen as opened from the WeChat-photo entry. It
 * checks the title and type, waits for the progress bar to move, and pushes it one short of its
 * maximum to see a "完成" (done) toast and a restart. It then opens the photo scan and, after the
 * activity is destroyed, checks that the progress no longer changes.
 */
package cn.albevo.photo.scanner.rai.ui.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.albevo.photo.scanner.rai.ui.old.retrieve.PhotoRecoverActivity;
import cn.albevo.photo.scanner.rai.widget.NumberProgressBar;
import pic.shartine.mobile.R;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class RecoverPhotoActivityTest {

    @Test
    public void progressAdvancesRestartsAtMaxAndRecoverOpensThePhotoScan() throws Exception {
        // 工具页的「微信照片」入口
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecoverPhotoActivity.class)
                .putExtra(RecoverPhotoActivity.key_type, RecoverPhotoActivity.TYPE_WECHAT);
        ActivityController<RecoverPhotoActivity> controller = Robolectric.buildActivity(RecoverPhotoActivity.class, intent).setup();
        RecoverPhotoActivity activity = controller.get();
        assertEquals("照片恢复", ((TextView) activity.findViewById(R.id.tv_navigation_bar_center)).getText().toString());
        assertEquals(RecoverPhotoActivity.TYPE_WECHAT, activity.type);

        NumberProgressBar bar = activity.findViewById(R.id.numberbar1);
        Wait.until(() -> bar.getProgress() > 0);
        // From max - 1 the next step reaches the maximum; the checks below then require the "完成"
        // toast and progress back under max - 1, which means the bar restarted.
        bar.setProgress(bar.getMax() - 1);
        Wait.until(() -> "完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bar.getProgress() < bar.getMax() - 1);

        activity.findViewById(R.id.tv_recover).performClick();
        assertEquals(PhotoRecoverActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // 离开页面后进度不再走
        controller.pause().stop().destroy();
        // The real sleeps let time pass for the progress updates, and each idle runs whatever was
        // posted; the first round absorbs updates queued before destroy, so only the second
        // interval must show no change.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        int left = bar.getProgress();
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left, bar.getProgress());
    }
}
