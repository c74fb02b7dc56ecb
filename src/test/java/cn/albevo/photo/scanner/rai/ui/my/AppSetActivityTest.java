/*
 * Checks AppSetActivity's clear-cache row and its logout flow against the stub backend. setUp
 * builds a fresh activity into controller for each test. tearDown idles the main looper, then
 * pauses, stops and destroys the activity. Logout is followed end to end: the confirm dialog, the
 * token removed from the stub's token table, and the stored login and nickname cleared.
 */
package cn.albevo.photo.scanner.rai.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.scanner.photo.app.shared.util.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import cn.albevo.photo.scanner.rai.util.LoginUtils;
import common.app.storage.DateFormatUtils;
import pic.shartine.mobile.R;
import stub.backend.AccountEndpoints;
import stub.backend.StubBackend;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class AppSetActivityTest {

    private StubBackend backend;
    private ActivityController<AppSetActivity> controller;
    private AppSetActivity activity;

    @Before
    public void setUp() {
        backend = StubBackend.instance();
        controller = Robolectric.buildActivity(AppSetActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    @Test
    public void clearCacheEmptiesTheCacheAndSaysSo() throws Exception {
        // A file inside a subdirectory shows clearing removes nested content; an empty cache dir
        // listing means the subdirectory is gone too.
        File cached = new File(activity.getCacheDir(), "image_cache/picture.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        activity.findViewById(R.id.ll_item_clear).performClick();
        // The toast may come after clearing finishes, so the test waits. contentEquals compares
        // the CharSequence returned by getText.
        Wait.until(() -> "缓存已清除".contentEquals(ToastUtil.textView.getText()));
        assertFalse(cached.exists());
        assertEquals(0, activity.getCacheDir().list().length);
    }

    @Test
    public void logoutAsksThenEndsTheTokenClearsTheUserAndCloses() {
        // An empty map is enough for the account; the test only needs the token to map to
        // something.
        AccountEndpoints.accounts.put("set-account", new HashMap<>());
        AccountEndpoints.tokens.put("set-token", "set-account");
        DateFormatUtils.put("token", "set-token");
        DateFormatUtils.put("nickname", "设置用户");
        activity.btnLogout.performClick();
        assertEquals("确定退出登录吗？", activity.logoutDialog.tvContent.getText().toString());
        assertTrue(activity.logoutDialog.dialog.isShowing());
        // Confirming closes the dialog, sends the logout and finishes the activity, which the wait
        // covers.
        activity.logoutDialog.tvDetermine.performClick();
        Wait.until(activity::isFinishing);
        assertFalse(activity.logoutDialog.dialog.isShowing());
        // The token's absence from the stub table shows the logout request reached the backend.
        assertFalse(AccountEndpoints.tokens.containsKey("set-token"));
        assertFalse(LoginUtils.isLogin());
        assertEquals("", LoginUtils.getNickname());
    }
}
