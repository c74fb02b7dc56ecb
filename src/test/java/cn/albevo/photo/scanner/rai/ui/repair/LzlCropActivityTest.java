package cn.albevo.photo.scanner.rai.ui.repair;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.TextView;

import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;
import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import me.pqpo.smartcropperlib.view.CropImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import pic.shartine.mobile.R;
import stub.backend.StubBackend;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LzlCropActivityTest {

    private final StubBackend backend = StubBackend.instance();

    /** Lets go of FileDownloader's service, which the next test starts anew. */
    @After
    public void unbind() {
        FileDownloader.getImpl().unBindService();
    }

    /** Starts the screen as RevealActivity's "cj" does, with a 60x40 photo without crop points. */
    private static LzlCropActivity start(int type) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures");
        FileBean fileBean = new FileBean();
        fileBean.setSrcImgPath(HandleActivityTest.photo(dir, 60, 40, 0xFF404040, false).getAbsolutePath());
        Bundle bundle = new Bundle();
        bundle.putInt("key_from", type);
        bundle.putSerializable("key_path_data", fileBean);
        LzlCropActivity activity = Robolectric.buildActivity(LzlCropActivity.class, new Intent().putExtras(bundle)).setup().get();
        CropImageView crop = activity.findViewById(R.id.lzl_iv_crop);
        Wait.until(() -> crop.getCropPoints() != null);
        return activity;
    }

    private static Point[] rect(int w, int h) {
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    @Test
    public void photoGetsCropPointsRotatesAndTogglesAllAndAuto() throws Exception {
        LzlCropActivity activity = start(HandleActivity.DEHAZE);
        CropImageView crop = activity.findViewById(R.id.lzl_iv_crop);
        assertArrayEquals(rect(60, 40), crop.getCropPoints());

        activity.findViewById(R.id.lzl_ll_container_left90).performClick();
        Wait.until(() -> crop.getBitmap().getWidth() == 40);
        assertEquals(60, crop.getBitmap().getHeight());
        assertArrayEquals(rect(40, 60), crop.getCropPoints());
        assertEquals(40, BitmapFactory.decodeFile(activity.imagePath).getWidth());

        TextView ts = activity.findViewById(R.id.lzl_tv_ts);
        activity.findViewById(R.id.lzl_ll_container_ts).performClick();
        assertEquals("自动", ts.getText().toString());
        activity.findViewById(R.id.lzl_ll_container_ts).performClick();
        Wait.until(() -> "全选".equals(ts.getText().toString()));
        assertArrayEquals(rect(40, 60), crop.getCropPoints());

        activity.findViewById(R.id.iv_navigation_bar_left).performClick();
        assertTrue(activity.isFinishing());
    }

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
        assertTrue(backend.paths().contains("api/task/create"));
        Bitmap result = BitmapFactory.decodeFile(bean.getOpPicPath());
        assertEquals(100, Color.red(result.getPixel(30, 20)), 8);
        assertEquals(44, Color.blue(result.getPixel(30, 20)), 8);
    }
}
