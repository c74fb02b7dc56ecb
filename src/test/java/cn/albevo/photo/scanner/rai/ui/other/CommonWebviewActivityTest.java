/*
 * Tests the generic web page screen, built from CommonWebviewActivity.setBundle with a link and a
 * title. The first test checks that the title is shown and the link is loaded. It then checks that
 * the top-left button steps back in web history when it can and shows a close button, and that it
 * finishes the screen when there is no history. The second test drives the page's file input
 * through the WebChromeClient and checks that both a picked file and a cancel reach the callback.
 */
package cn.albevo.photo.scanner.rai.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import pic.shartine.mobile.R;

@RunWith(RobolectricTestRunner.class)
public class CommonWebviewActivityTest {

    @Test
    public void showsTitleLoadsLinkAndGoesBackOrCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebviewActivity.class)
                .putExtras(CommonWebviewActivity.setBundle("http://localhost/h5/user_agreement.html", "用户协议"));
        CommonWebviewActivity activity = Robolectric.buildActivity(CommonWebviewActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.tv_navigation_bar_center)).getText().toString());
        // The WebView is taken from the agentWeb helper, and its Robolectric shadow records the
        // loads and back calls.
        WebView webView = activity.agentWeb.getWebCreator().getWebView();
        ShadowWebView web = shadowOf(webView);
        assertEquals("http://localhost/h5/user_agreement.html", web.getLastLoadedUrl());

        // 网页能后退时，返回键让网页后退并露出“关闭”
        web.setCanGoBack(true);
        activity.findViewById(R.id.iv_navigation_bar_left).performClick();
        // The button called goBack exactly once instead of finishing the screen.
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        TextView close = activity.findViewById(R.id.tv_navigation_bar_left_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(activity.isFinishing());

        // 没有可后退的网页时，返回键关闭页面
        CommonWebviewActivity second = Robolectric.buildActivity(CommonWebviewActivity.class, intent).setup().get();
        second.findViewById(R.id.iv_navigation_bar_left).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void aFileInputOpensTheChooserAndGetsThePickedFileOrNull() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebviewActivity.class)
                .putExtras(CommonWebviewActivity.setBundle("http://localhost/h5/feedback.html", "反馈"));
        CommonWebviewActivity activity = Robolectric.buildActivity(CommonWebviewActivity.class, intent).setup().get();
        WebView webView = activity.agentWeb.getWebCreator().getWebView();
        List<Uri[]> answers = new ArrayList<>();
        // Two rounds: one returns a content URI with RESULT_OK, and the other returns a null
        // intent with RESULT_CANCELED.
        for (Intent result : new Intent[]{new Intent().setData(Uri.parse("content://media/external/images/1")), null}) {
            // The callback is answers::add, so each delivered value is appended in order. Null is
            // passed as the chooser parameters.
            assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, answers::add, null));
            // The chooser was started for a result, and the shadow answers that result by hand on
            // the next line.
            Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            shadowOf(activity).receiveResult(chooser, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        }
        assertEquals(2, answers.size());
        assertEquals("content://media/external/images/1", answers.get(0)[0].toString());
        // A cancel delivers null rather than an empty array.
        assertNull(answers.get(1));
    }
}
