/*
 * Drives ComboActivity under Robolectric against the stub backend and checks its two membership
 * pages. The diamond page is checked for its plans, privileges and notices, and for its pay button
 * as a guest and then with a token. The gold page is checked for its delayed user-detail request
 * and for its loading dialog across a view rebuild. Each test builds the activity into the shared
 * controller field, and tearDown relies on that field: it idles the main looper, then pauses,
 * stops and destroys the activity. setUp stores goods_type_ranknum before any activity is built.
 */
package cn.albevo.photo.scanner.rai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scanner.photo.app.shared.mvp.EventBusHolder;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.core.main.base.module.model.event.user.UserDetailEvent;
import cn.albevo.photo.scanner.rai.ui.auth.LoginActivity;
import cn.albevo.photo.scanner.rai.ui.my.ComboActivity;
import cn.albevo.photo.scanner.rai.util.LoginUtils;
import common.app.storage.DateFormatUtils;
import pic.shartine.mobile.R;
import stub.backend.AccountEndpoints;
import stub.backend.StubBackend;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class VipComboFragmentsTest {

    private StubBackend backend;
    /**
     * Assigned by every test, because tearDown dereferences it; a test that never built the
     * activity would make tearDown throw.
     */
    private ActivityController<ComboActivity> controller;

    /**
     * Counts UserDetailEvent posts while registered on the app's shared event bus; the gold test
     * waits until count reaches 1.
     */
    public static class UserDetailEvents {
        public int count;

        @Subscribe
        public void onUserDetail(UserDetailEvent event) {
            count++;
        }
    }

    @Before
    public void setUp() {
        // Kept in a field so tests can read the requests the stub recorded, by path and with their
        // parameters.
        backend = StubBackend.instance();
        // the page types the start screen stores from the common configuration list
        DateFormatUtils.put("goods_type_ranknum", "1,3");
    }

    @After
    public void tearDown() {
        // Runs work the test left posted on the main looper while the activity is still alive,
        // before the lifecycle is wound down.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    /**
     * Selects pager page 1, which is the diamond fragment in activity.fragments, and waits until
     * its plan adapter holds items. It then advances the main looper one second so rows and views
     * set up after the load exist before callers read view holders.
     */
    private DiamondVipComboFragment openDiamond(ComboActivity activity) {
        activity.viewPager.setCurrentItem(1);
        DiamondVipComboFragment fragment = (DiamondVipComboFragment) activity.fragments.get(1);
        Wait.until(() -> fragment.vipAdapter.getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return fragment;
    }

    /**
     * Returns the text of a TextView in the row at position. findViewHolderForAdapterPosition
     * gives null for a row that is not laid out, which would throw here, so callers first let the
     * list load.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void diamondShowsPlansPrivilegesAndNotices() {
        controller = Robolectric.buildActivity(ComboActivity.class).setup();
        ComboActivity activity = controller.get();
        DiamondVipComboFragment fragment = openDiamond(activity);
        // The last getGoodsList request is the diamond page's; its goods_type 3 matches the second
        // entry of the 1,3 list stored in setUp.
        assertEquals("3", backend.requests.get(backend.paths().lastIndexOf("api/goods/getGoodsList")).params.get("goods_type"));
        assertEquals("钻石月度会员", text(fragment.rvCombo, 0, R.id.tv_combo));
        assertEquals("25", text(fragment.rvCombo, 0, R.id.tv_price));
        assertEquals(View.VISIBLE, fragment.rvCombo.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_selec).getVisibility());
        // The first plan row shows its selection mark, and its goods id becomes selectedGoodsId
        // without any click.
        assertEquals("301", fragment.selectedGoodsId);
        assertEquals(4, fragment.privilegeAdapter.getItemCount());
        assertEquals("无限修复", text(fragment.rvPrivilege, 0, R.id.tv_name));
        // Each notice row shows its number and its text in two views; the two are joined here to
        // compare row 1 as one string.
        assertEquals("2、会员到期后特权自动失效", text(fragment.rvHit, 1, R.id.tv_num) + text(fragment.rvHit, 1, R.id.tv_hit));
        assertEquals("会员权益购买后立即生效", fragment.tvSpecialHit2.getText().toString());

        fragment.getView().findViewById(R.id.iv_notice).performClick();
        assertTrue(fragment.noticeDialog.dialog.isShowing());
        assertEquals(3, fragment.noticeDialog.adapter.getItemCount());
    }

    @Test
    public void diamondPaySendsAGuestToLoginAndOnlyBuildsThePopupForAUser() {
        controller = Robolectric.buildActivity(ComboActivity.class).setup();
        ComboActivity activity = controller.get();
        DiamondVipComboFragment fragment = openDiamond(activity);
        // With no token stored, the activity's pay button starts LoginActivity once the 300 ms
        // idle has run its posted work, and the fragment's payPopup stays null.
        activity.llContainerPay.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(fragment.payPopup);

        // A stored token counts as logged in. Zeroing timestamp lets this second pay click past
        // the fragment's time check.
        DateFormatUtils.put("token", "some-token");
        fragment.timestamp = 0;
        // The fragment's own pay row now builds the popup and starts no activity; the user still
        // counts as not VIP.
        fragment.getView().findViewById(R.id.ll_container_pay).performClick();
        assertNotNull(fragment.payPopup);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(LoginUtils.isNotVip());
    }

    @Test
    public void goldAsksForTheUserDetailAfterItsDelay() {
        // Puts an account and a token that maps to it into the stub's account tables, so the
        // stored token resolves to this user. vip_end_time -1 ends up as is_vip 0.
        Map<String, Object> user = new HashMap<>();
        user.put("userId", "9");
        user.put("nickname", "黄金用户");
        user.put("vip_end_time", -1);
        AccountEndpoints.accounts.put("gold-account", user);
        AccountEndpoints.tokens.put("gold-token", "gold-account");
        DateFormatUtils.put("token", "gold-token");
        UserDetailEvents events = new UserDetailEvents();
        // The bus is a shared singleton, so the finally block unregisters even when the wait
        // fails, and later tests never see this subscriber.
        EventBusHolder.Holder.INSTANCE.bus.register(events);
        try {
            controller = Robolectric.buildActivity(ComboActivity.class, new Intent().putExtra("key_type", "1")).setup();
            // Right after setup the nickname is still empty, because the gold page requests the
            // user detail only after a delay, which the wait then covers.
            assertEquals("", LoginUtils.getNickname());
            Wait.until(() -> events.count == 1);
        } finally {
            EventBusHolder.Holder.INSTANCE.bus.unregister(events);
        }
        assertEquals("黄金用户", LoginUtils.getNickname());
        assertEquals("9", DateFormatUtils.getString("user_id", ""));
        assertEquals(0, DateFormatUtils.getInt("is_vip", -1));
    }

    @Test
    public void goldsLoadingDialogClosesWithItsView() {
        // key_type 1 opens the gold page, which is fragments index 0; idling lets it show its
        // loading dialog.
        controller = Robolectric.buildActivity(ComboActivity.class, new Intent().putExtra("key_type", "1")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        GoldVipComboFragment gold = (GoldVipComboFragment) controller.get().fragments.get(0);
        QMUITipDialog loading = gold.notCancelqmuiTipDialog;
        assertTrue(loading.isShowing());
        // Detach and attach destroy and recreate the fragment's view. The old dialog must close
        // with the old view, and the field must then hold a new dialog that is showing.
        controller.get().getSupportFragmentManager().beginTransaction().detach(gold).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(gold).commitNow();
        assertFalse(loading.isShowing());
        assertTrue(gold.notCancelqmuiTipDialog.isShowing());
    }
}
