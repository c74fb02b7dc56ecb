/*
 * Drives the My tab of MainActivity as a logged-in user taken from the stub's account tables. It
 * covers the agreement and privacy pages, the version-check toast, and the customer-service entry
 * with and without QQ installed. It then checks that pull-to-refresh sends exactly one more
 * getUserDetail request. tap sleeps 310 ms, clearing the 300 ms guard, and idles the main looper
 * after each click. The refresh is fired by calling the SwipeRefreshLayout's private listener
 * through reflection, with no drag gesture.
 */
package cn.albevo.photo.scanner.rai.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import cn.albevo.photo.scanner.rai.ui.main.activity.MainActivity;
import cn.albevo.photo.scanner.rai.ui.other.CommonWebviewActivity;
import common.app.storage.DateFormatUtils;
import pic.shartine.mobile.R;
import stub.backend.AccountEndpoints;
import stub.backend.StubBackend;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /** 页面忽略 300ms 内的连续点击（按真实时间） */
    private static void tap(View root, int id) throws InterruptedException {
        Thread.sleep(310);
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesToastCustomerServiceAndPullToRefresh() throws Exception {
        StubBackend backend = StubBackend.instance();
        // Registers an account and a token that maps to it, so the stored token loads this user's
        // detail.
        Map<String, Object> user = new HashMap<>();
        user.put("userId", "7");
        user.put("nickname", "我的用户");
        user.put("vip_end_time", -1);
        AccountEndpoints.accounts.put("my-account", user);
        AccountEndpoints.tokens.put("my-token", "my-account");
        DateFormatUtils.put("token", "my-token");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab bar belongs to the activity, not the fragment, so the click starts from the
        // decor view.
        tap(activity.getWindow().getDecorView(), R.id.ll_tab_my);
        View page = activity.myFragment.getView();

        tap(page, R.id.ll_item_user_service);
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebviewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("key_title"));
        tap(page, R.id.ll_item_yinsi);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals("隐私政策", privacy.getStringExtra("key_title"));
        assertTrue(privacy.getStringExtra("key_link").endsWith("h5/privacy_policy.html"));

        tap(page, R.id.ll_item_bbgx);
        assertEquals("目前已是最新版本。", ShadowToast.getTextOfLatestToast());

        // 没装QQ时提示安装，装了就打开QQ会话
        tap(page, R.id.ll_item_kefu);
        assertEquals("请安装QQ客户端!", ShadowToast.getTextOfLatestToast());
        // Installing a package named com.tencent.mobileqq through the shadow package manager makes
        // the second tap find QQ and open a chat intent.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);
        tap(page, R.id.ll_item_kefu);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString().startsWith("mqqwpa://im/chat"));

        // 已登录：下拉刷新（SwipeRefreshLayout 在下拉动画结束时做的事）从后台重新取用户信息，之后刷新圈停下
        Wait.until(() -> backend.paths().contains("api/user/getUserDetail"));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        int before = Collections.frequency(backend.paths(), "api/user/getUserDetail");
        SwipeRefreshLayout refresh = activity.myFragment.swipeRefreshLayout;
        // mListener is private, so reflection reads the listener the fragment set and invokes it
        // as the end of a drag would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Turning refreshing on first means the wait below ends only once the refresh handler
        // turns it off.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        Wait.until(() -> !refresh.isRefreshing());
        // Exactly one more request proves the refresh fetched the detail once; the nickname is
        // then the one stored from that reply.
        assertEquals(before + 1, Collections.frequency(backend.paths(), "api/user/getUserDetail"));
        assertEquals("我的用户", DateFormatUtils.getString("nickname", ""));
    }
}
