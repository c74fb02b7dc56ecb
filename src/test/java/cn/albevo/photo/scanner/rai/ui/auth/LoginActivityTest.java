/*
 * Exercises LoginActivity against the stub backend in three ways. It checks the field validation
 * that rejects input without sending any request, and a successful login that stores the user and
 * posts a LoginEvent. It also checks that the agreement and privacy links open the web page with
 * backend URLs. setUp builds a fresh activity for each test. click resets the activity's time
 * field and idles the main looper after clicking, so the toast that submit reads through
 * ToastUtil.textView is already set.
 */
package cn.albevo.photo.scanner.rai.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.scanner.photo.app.shared.mvp.EventBusHolder;
import com.scanner.photo.app.shared.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.albevo.photo.scanner.rai.util.LoginUtils;
import common.app.storage.DateFormatUtils;
import pic.shartine.mobile.R;
import scanapp.core.lib.module.common.event.message.auth.LoginEvent;
import stub.backend.StubBackend;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StubBackend backend;
    private LoginActivity activity;

    /**
     * Counts LoginEvent posts while registered on the shared event bus; exactly one is expected
     * per successful login.
     */
    public static class LoginEvents {
        public int count;

        @Subscribe
        public void onLogin(LoginEvent event) {
            count++;
        }
    }

    @Before
    public void setUp() {
        backend = StubBackend.instance();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void click(View view) {
        // Zeroing time lets clicks that come back to back pass the activity's time check.
        activity.time = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String submit(String userName, String key) {
        activity.edUserName.setText(userName);
        activity.edKey.setText(key);
        click(activity.btnSubmit);
        return ToastUtil.textView.getText().toString();
    }

    @Test
    public void checksNameAndPasswordBeforeSending() {
        // Holds the request count from before the three submissions. An equal count afterwards
        // shows that all three, the wrong password too, were rejected without a request.
        int sent = backend.paths().size();
        // A user name of a single space is treated as empty.
        assertEquals("请输入用户名", submit(" ", "x"));
        assertEquals("请输入密码", submit("demo_user", ""));
        assertEquals("用户名或密码错误", submit("demo_user", "123456"));
        assertEquals(sent, backend.paths().size());
        assertFalse(LoginUtils.isLogin());
    }

    @Test
    public void theNamedPairLogsInStoresTheUserAndPostsLoginEvent() {
        LoginEvents events = new LoginEvents();
        // The bus is shared, so the finally block unregisters even if the wait times out.
        EventBusHolder.Holder.INSTANCE.bus.register(events);
        try {
            submit("demo_user", "<DEMO_PASSWORD>");
            // The activity finishes itself once the login response has been handled.
            Wait.until(activity::isFinishing);
        } finally {
            EventBusHolder.Holder.INSTANCE.bus.unregister(events);
        }
        assertEquals(1, events.count);
        assertTrue(LoginUtils.isLogin());
        assertEquals("照片扫描仪", LoginUtils.getNickname());
        assertEquals(0, DateFormatUtils.getInt("is_vip", -1));
        assertFalse(LoginUtils.isVip());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        click(activity.findViewById(R.id.tv_agreement));
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.albevo.photo.scanner.rai.ui.other.CommonWebviewActivity", agreement.getComponent().getClassName());
        // Both links are built from the stub's baseUrl plus a fixed h5 page path.
        assertEquals(backend.baseUrl + "h5/user_agreement.html", agreement.getStringExtra("key_link"));
        click(activity.tvPrivacyPolicy);
        assertEquals(backend.baseUrl + "h5/privacy_policy.html", shadowOf(activity).getNextStartedActivity().getStringExtra("key_link"));
    }
}
