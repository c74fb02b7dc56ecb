/*
 * Checks ComboActivity's two-page layout and its header. It covers the gold and diamond page
 * titles and which page opens with or without key_type. It checks how the name, the date line and
 * the button text follow the current page and the stored login and VIP values. It also covers the
 * guest path to LoginActivity and back. open builds into controller so tearDown can idle the
 * looper and destroy the activity. The last test logs in through the LoginActivity started by the
 * combo page, then reads the still-open combo page.
 */
package cn.albevo.photo.scanner.rai.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.albevo.photo.scanner.rai.fragment.DiamondVipComboFragment;
import cn.albevo.photo.scanner.rai.fragment.GoldVipComboFragment;
import cn.albevo.photo.scanner.rai.ui.auth.LoginActivity;
import common.app.storage.DateFormatUtils;
import stub.backend.StubBackend;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class ComboActivityTest {

    private ActivityController<ComboActivity> controller;

    @Before
    public void setUp() {
        StubBackend.instance();
        // the page types the start screen stores from the common configuration list
        DateFormatUtils.put("goods_type_ranknum", "1,3");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    private ComboActivity open(Intent intent) {
        // Every test goes through open, so controller is set before tearDown uses it.
        controller = Robolectric.buildActivity(ComboActivity.class, intent).setup();
        return controller.get();
    }

    private ComboActivity open() {
        // A null intent carries no key_type, which leaves the diamond page, index 1, selected.
        return open(null);
    }

    @Test
    public void showsGoldAndDiamondPagesWhoseLabelsFollowThePage() {
        ComboActivity activity = open();
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals("黄金会员", activity.viewPager.getAdapter().getPageTitle(0));
        assertEquals("钻石会员", activity.viewPager.getAdapter().getPageTitle(1));
        assertTrue(activity.fragments.get(0) instanceof GoldVipComboFragment);
        // 未指定套餐时打开钻石会员
        assertEquals(1, activity.viewPager.getCurrentItem());
        // With no token the header shows guest text for both the name and the date line.
        assertEquals("游客模式", activity.tvNilkname.getText().toString());
        assertEquals("登录可体验", activity.tvDate.getText().toString());

        activity.viewPager.setCurrentItem(0);
        // The date line changes as soon as the page changes, before any idling.
        assertEquals("未获得黄金会员，购买后可享受黄金特权", activity.tvDate.getText().toString());
        activity.viewPager.setCurrentItem(1);
        // Idling lets the diamond fragment reach resumed, which the next asserts check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.fragments.get(1) instanceof DiamondVipComboFragment);
        assertTrue(activity.fragments.get(1).isResumed());
        assertEquals("未获得钻石会员，购买后可享受无限转文字特权", activity.tvDate.getText().toString());
    }

    @Test
    public void aLifetimeMemberOpeningTheGoldPlanAsTheBannerAsksSeesRenewal() {
        // Login and VIP values are stored before the activity is built, since it reads them while
        // creating. key_type 1 selects the gold page, index 0.
        DateFormatUtils.put("token", "member-token");
        DateFormatUtils.put("nickname", "会员用户");
        DateFormatUtils.put("is_vip", 1);
        DateFormatUtils.put("is_all_lift_vip", 1);
        ComboActivity activity = open(new Intent().putExtra("key_type", "1"));
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("会员用户", activity.tvNilkname.getText().toString());
        assertEquals("立即续费", activity.tvBtnSubmit.getText().toString());
        // With both VIP flags set, the button offers renewal and the gold date line reads as
        // permanent.
        assertEquals("黄金会员有效期至永久", activity.tvDate.getText().toString());
    }

    @Test
    public void aGuestIsSentToLoginFromTheUserAreaAndGoesBack() {
        ComboActivity activity = open();
        activity.rlContainerUserinfo.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // Zeroing lastAcceptedClickTime lets the back click through right after the user-area
        // click.
        activity.lastAcceptedClickTime = 0;
        activity.ivNavigationBarLeft.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggingInFromTheUserAreaShowsTheUser() {
        ComboActivity activity = open();
        activity.rlContainerUserinfo.performClick();
        // Builds the login screen from the intent the combo page started, as the system would,
        // while the combo page stays open.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        login.edUserName.setText("demo_user");
        login.edKey.setText("<DEMO_PASSWORD>");
        login.btnSubmit.performClick();
        Wait.until(login::isFinishing);
        // After login finishes, the combo page shows the new nickname and the diamond page's
        // not-owned text without being rebuilt.
        assertEquals("照片扫描仪", activity.tvNilkname.getText().toString());
        assertEquals("未获得钻石会员，购买后可享受无限转文字特权", activity.tvDate.getText().toString());
    }
}
