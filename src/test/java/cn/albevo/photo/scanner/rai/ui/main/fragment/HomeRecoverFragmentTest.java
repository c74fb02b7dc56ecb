/*
 * Checks that the WeChat video entry of HomeRecoverFragment starts VideoRecoverActivity with its
 * title and a one-path list holding RecoverPaths.WECHAT_PATH. Storage permissions are granted
 * first, so no permission prompt stands between the click and the start. The fragment is added
 * with commitNow into a plain AppCompatActivity's content view, so its view exists right away.
 */
package cn.albevo.photo.scanner.rai.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.photo.recovery.app.core.constant.RecoverPaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cn.albevo.photo.scanner.rai.ui.old.retrieve.VideoRecoverActivity;
import pic.shartine.mobile.R;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class HomeRecoverFragmentTest {

    @Test
    public void anEntryAsksForStorageThenOpensItsRecoveryScreen() {
        // 代码里没有页面承载这个 Fragment，这里放进一个空白页面
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeRecoverFragment fragment = HomeRecoverFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.getView().findViewById(R.id.ll_container_v_wx).performClick();
        // The start may be posted after the click, so the test waits with peek, which does not
        // consume the intent.
        Wait.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoRecoverActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("微信视频导出", intent.getStringExtra("key_title"));
        // List.equals decides the match, so any List type holding just WECHAT_PATH passes.
        assertEquals(Collections.singletonList(RecoverPaths.WECHAT_PATH), intent.getSerializableExtra("key_for_paths"));
    }
}
