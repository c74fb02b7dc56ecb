/*
 * Robolectric tests for the crop screen, started as RevealActivity would start it, with a FileBean
 * for a photo in the app's Pictures folder. One test checks the edge scan, the toggle between the
 * found edges and the whole image, and rotating the photo. The others confirm a crop and follow
 * the upload and processing, through RevealActivityTest.nextScreen, to
 * RepairResultPreViewActivity, or to an error toast when the task inquiry fails. After each test
 * the stub backend's repair endpoints are registered again and FileDownloader's service is
 * unbound.
 */
package cn.albevo.photo.scanner.rai.ui.repair;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.TextView;

import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;
import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import me.pqpo.smartcropperlib.view.CropImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pic.shartine.mobile.R;
import stub.backend.RepairEndpoints;
import stub.backend.StubBackend;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LzlCropActivityTest {

    private final StubBackend backend = StubBackend.instance();

    /** Restores the backend; lets go of FileDownloader's service, which the next test starts anew. */
    @After
    public void unbind() {
        RepairEndpoints.register(backend);
        FileDownloader.getImpl().unBindService();
    }

    /** Starts the screen as RevealActivity's "cj" does, with a 60x40 photo without crop points. */
    private static LzlCropActivity start(int type) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures");
        return start(type, HandleActivityTest.photo(dir, 60, 40, 0xFF404040, false));
    }

    /**
     * Builds the FileBean that RevealActivity would pass, then waits until the crop view has crop
     * points, because they appear only after the photo loads asynchronously.
     */
    private static LzlCropActivity start(int type, File photo) throws Exception {
        FileBean fileBean = new FileBean();
        fileBean.setSrcImgPath(photo.getAbsolutePath());
        Bundle bundle = new Bundle();
        bundle.putInt("key_from", type);
        bundle.putSerializable("key_path_data", fileBean);
        LzlCropActivity activity = Robolectric.buildActivity(LzlCropActivity.class, new Intent().putExtras(bundle)).setup().get();
        CropImageView crop = activity.findViewById(R.id.lzl_iv_crop);
        Wait.until(() -> crop.getCropPoints() != null);
        return activity;
    }

    /**
     * The corners go clockwise from the top-left, the order getCropPoints is compared in, and
     * together they select the whole w by h image.
     */
    private static Point[] rect(int w, int h) {
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    @Test
    public void foundEdgesAreShownAfterAllAndAutoAndTurnWithThePhoto() throws Exception {
        // a dark card on white, whose edges the scan finds
        Bitmap card = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.WHITE);
        Paint dark = new Paint();
        dark.setColor(0xFF202020);
        // The dark rectangle spans x 75 to 225 and y 40 to 160, the same corners the test expects
        // in found.
        new Canvas(card).drawRect(75, 40, 225, 160, dark);
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), "card.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LzlCropActivity activity = start(HandleActivity.DEHAZE, photo);
        CropImageView crop = activity.findViewById(R.id.lzl_iv_crop);
        TextView ts = activity.findViewById(R.id.lzl_tv_ts);
        Point[] found = {new Point(75, 40), new Point(225, 40), new Point(225, 160), new Point(75, 160)};
        // While the found edges are in use the label reads "全选" (select all).
        assertEquals("全选", ts.getText().toString());
        assertArrayEquals(found, crop.getCropPoints());

        // The first click switches to the whole 300x200 image and relabels to "自动" (auto); the
        // second click restores the found edges, but only after a wait because that result arrives
        // asynchronously.
        activity.findViewById(R.id.lzl_ll_container_ts).performClick();
        assertEquals("自动", ts.getText().toString());
        assertArrayEquals(rect(300, 200), crop.getCropPoints());
        activity.findViewById(R.id.lzl_ll_container_ts).performClick();
        Wait.until(() -> "全选".equals(ts.getText().toString()));
        assertArrayEquals(found, crop.getCropPoints());

        // Turning left makes the 300x200 bitmap 200x300 and maps each corner (x, y) to (y, 300 -
        // x), so (225, 40) becomes (40, 75); the corners are listed again clockwise from the
        // top-left, and the rotated photo is written back to imagePath.
        activity.findViewById(R.id.lzl_ll_container_left90).performClick();
        Wait.until(() -> crop.getBitmap().getWidth() == 200);
        assertArrayEquals(new Point[]{new Point(40, 75), new Point(160, 75), new Point(160, 225), new Point(40, 225)},
                crop.getCropPoints());
        assertEquals(200, BitmapFactory.decodeFile(activity.imagePath).getWidth());

        activity.findViewById(R.id.iv_navigation_bar_left).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Clicks submit, checks the "确认裁剪当前照片吗？" (confirm crop?) dialog and accepts it, then pumps
     * FileDownloader through nextScreen until RepairResultPreViewActivity starts, and returns its
     * PicBean.
     */
    private static PicBean confirm(LzlCropActivity activity) {
        activity.findViewById(R.id.lzl_ll_container_submit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认裁剪当前照片吗？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_determine).performClick();
        Intent next = RevealActivityTest.nextScreen(activity);
        assertEquals(RepairResultPreViewActivity.class.getName(), next.getComponent().getClassName());
        return (PicBean) next.getSerializableExtra("key_path_data");
    }

    @Test
    public void confirmedCropIsUploadedAndProcessed() throws Exception {
        LzlCropActivity activity = start(HandleActivity.OVER_EXPOSED);
        PicBean bean = confirm(activity);
        // The result must keep the crop screen's imagePath as its source and call contrastEnhance;
        // the output is 60 wide like the 60x40 input, and its centre red is 16 give or take 8.
        assertEquals(activity.imagePath, bean.getSrcPicPath());
        assertTrue(backend.paths().contains("api/photo/contrastEnhance"));
        Bitmap result = BitmapFactory.decodeFile(bean.getOpPicPath());
        assertEquals(60, result.getWidth());
        assertEquals(16, Color.red(result.getPixel(30, 20)), 8);
    }

    @Test
    public void confirmedCropOfABlackAndWhitePhotoGoesThroughTheTask() throws Exception {
        LzlCropActivity activity = start(HandleActivity.BLACK_AND_WHITE);
        PicBean bean = confirm(activity);
        // The black-and-white type must go through api/task/create, and the centre of its output
        // must be near red 100 and blue 44.
        assertTrue(backend.paths().contains("api/task/create"));
        Bitmap result = BitmapFactory.decodeFile(bean.getOpPicPath());
        assertEquals(100, Color.red(result.getPixel(30, 20)), 8);
        assertEquals(44, Color.blue(result.getPixel(30, 20)), 8);
    }

    @Test
    public void failedTaskShowsTheErrorInsteadOfAskingAgain() throws Exception {
        // The inquiry now answers code -1 with an empty data map, so the screen must show
        // "处理出现错误，请重试" (an error occurred, please retry) and close its non-cancellable tip dialog.
        backend.register("api/task/inquire", request -> {
            Map<String, Object> answer = new HashMap<>();
            answer.put("code", -1);
            answer.put("message", "failed");
            answer.put("data", new HashMap<>());
            return answer;
        });
        LzlCropActivity activity = start(HandleActivity.BLACK_AND_WHITE);
        activity.findViewById(R.id.lzl_ll_container_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine).performClick();
        Wait.until(() -> "处理出现错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.notCancelQmuiTipDialog.isShowing());
    }
}
