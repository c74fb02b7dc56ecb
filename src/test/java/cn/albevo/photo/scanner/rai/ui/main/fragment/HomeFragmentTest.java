/*
 * Checks HomeFragment inside MainActivity: the title, the two-item banner loaded from the stub's
 * ad list, where each banner page leads, and the six repair tiles. Each tile opens HandleActivity
 * with its index as key_type. It also checks that confirming the camera dialog requests the camera
 * permission. The banner's adapter positions differ from item indexes, so clickBanner maps each
 * laid-out page through getRealPosition and clicks the one whose real index matches.
 */
package cn.albevo.photo.scanner.rai.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.albevo.photo.scanner.rai.ui.main.activity.MainActivity;
import cn.albevo.photo.scanner.rai.ui.my.ComboActivity;
import cn.albevo.photo.scanner.rai.ui.other.CommonWebviewActivity;
import cn.albevo.photo.scanner.rai.ui.repair.HandleActivity;
import pic.shartine.mobile.R;
import stub.backend.StubBackend;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** 点击轮播图中当前显示为第 real 张的那一页 */
    private static void clickBanner(HomeFragment home, int real) {
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, whose children are
        // only the pages currently laid out.
        RecyclerView pages = (RecyclerView) home.banner.getViewPager2().getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (home.banner.getAdapter().getRealPosition(pages.getChildAdapterPosition(page)) == real) {
                page.performClick();
                return;
            }
        }
        // Fails the test when no laid-out page maps to the wanted index.
        throw new AssertionError("banner page " + real + " not shown");
    }

    @Test
    public void titleBannerFromBackendAndRepairTiles() throws Exception {
        StubBackend backend = StubBackend.instance();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.mHomeFragment;
        assertEquals("照片修复", ((TextView) home.getView().findViewById(R.id.tv_navigation_bar_center)).getText().toString());

        // Waits for the ad list reply; a real count of 2 shows both banner items arrived from the
        // backend.
        Wait.until(() -> home.banner.getRealCount() == 2);
        assertTrue(backend.paths().contains("api/ad/getAdList"));
        // Item 0 opens the web view with a backend page link; item 1 opens the combo page with
        // key_type 1.
        clickBanner(home, 0);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.baseUrl + "h5/banner_detail.html", web.getStringExtra("key_link"));
        // 轮播 4 秒后换到下一张
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        clickBanner(home, 1);
        Intent combo = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComboActivity.class.getName(), combo.getComponent().getClassName());
        assertEquals("1", combo.getStringExtra("key_type"));

        // The array order gives the key_type each tile must send, from 0 for the first tile to 5
        // for the last.
        int[] tiles = {R.id.lzl_home_mohu_qingxi, R.id.lzl_home_heibai_caise, R.id.lzl_home_photo_quwu,
                R.id.lzl_home_photo_guobaoxiufu, R.id.lzl_home_photo_lashenhuifu, R.id.lzl_home_photo_lashenfangda};
        for (int type = 0; type < tiles.length; type++) {
            // A real-time sleep over 300 ms keeps the next tile click from being dropped by a
            // wall-clock click guard.
            Thread.sleep(310);
            home.getView().findViewById(tiles[type]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent handle = shadowOf(activity).getNextStartedActivity();
            assertEquals(HandleActivity.class.getName(), handle.getComponent().getClassName());
            assertEquals(type, handle.getIntExtra("key_type", -1));
        }
    }

    @Test
    public void confirmingTheCameraDialogAsksForTheCamera() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.mHomeFragment;
        // Calls setPermissions directly to show the camera dialog, instead of reaching it through
        // the UI.
        home.setPermissions(home.getView());
        home.cameraDialog.dialog.findViewById(R.id.tv_determine).performClick();
        // The permission request may be posted, so the test waits for it. It expects CAMERA as the
        // first permission and the dialog closed.
        Wait.until(() -> shadowOf(activity).getLastRequestedPermission() != null);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(home.cameraDialog.dialog.isShowing());
    }
}
