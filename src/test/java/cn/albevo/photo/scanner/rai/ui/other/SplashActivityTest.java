/*
 * Robolectric test of the splash screen's first-run flow, always launched through the app's
 * launcher intent. It walks the privacy dialog three ways, in an order that matters because the
 * agreement is stored in preferences that persist across the launches in the test. Refusing twice
 * exits the app. Refusing, reading the agreement and then agreeing loads the startup parameters
 * and opens MainActivity after one second. A later launch skips the dialog.
 */
package cn.albevo.photo.scanner.rai.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.albevo.photo.scanner.rai.ui.main.activity.MainActivity;
import common.app.storage.DateFormatUtils;
import pic.shartine.mobile.R;
import stub.backend.StubBackend;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Resolves the launch intent from the package manager and asserts that it targets
     * SplashActivity, so every start goes through the declared entry point.
     */
    private static SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void privacyDialogFirstThenSettingsAndNoAdLeadToMain() {
        StubBackend backend = StubBackend.instance();
        // 不同意 -> 必须同意的提示 -> 退出应用
        SplashActivity refused = launch();
        refused.mPrivacyDialog.dialog.findViewById(R.id.tv_privacy_cancel).performClick();
        Dialog mustAgree = ShadowDialog.getLatestDialog();
        assertEquals("您需要同意隐私协议后才能继续使用我们提供的服务",
                ((TextView) mustAgree.findViewById(R.id.tv_content)).getText().toString());
        mustAgree.findViewById(R.id.tv_cancel).performClick();
        assertTrue(refused.isFinishing());
        // Exiting stores is_agree_privacy as false; the default of true makes the check fail if
        // nothing was written.
        assertEquals(false, DateFormatUtils.get("is_agree_privacy", true));

        // 不同意 -> 查看协议 -> 同意
        SplashActivity splash = launch();
        splash.mPrivacyDialog.dialog.findViewById(R.id.tv_privacy_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine).performClick();
        // Choosing to read the agreement from the must-agree dialog returns to the privacy dialog,
        // which is still showing, instead of exiting.
        assertTrue(splash.mPrivacyDialog.dialog.isShowing());
        splash.mPrivacyDialog.dialog.findViewById(R.id.tv_privacy_agree).performClick();
        assertEquals(true, DateFormatUtils.get("is_agree_privacy", false));
        // After agreement the startup requests finish asynchronously; once splash_gdt_probability
        // is stored as 50, both endpoints must have been called and goods_type_ranknum must be
        // stored as "1,3".
        Wait.until(() -> DateFormatUtils.getInt("splash_gdt_probability", 0) == 50);
        assertTrue(backend.paths().contains("api/app/getDefaultParameter"));
        assertTrue(backend.paths().contains("api/common/getCommonList"));
        assertEquals("1,3", DateFormatUtils.getString("goods_type_ranknum", ""));
        // 首次安装时一秒后放开屏广告；没有广告，进入首页
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // idleFor moves the main looper's clock over the one-second delay, so the posted start of
        // MainActivity runs before the started intent is read.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // 再次启动不再询问
        SplashActivity later = launch();
        // With the agreement stored, a later launch never creates the privacy dialog, and
        // MainActivity starts without any click.
        assertNull(later.mPrivacyDialog);
        Wait.until(() -> shadowOf(later).getNextStartedActivity() != null);
        assertTrue(later.isFinishing());
    }
}
