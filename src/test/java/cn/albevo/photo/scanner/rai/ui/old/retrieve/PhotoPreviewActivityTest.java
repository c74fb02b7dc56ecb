/*
 * Opens the photo preview with the same extras the photo grid passes: the image serialized as
 * JSON, and key_type 0. It checks that the image is drawn and that the file details are shown. It
 * then recovers the photo through the confirm dialog, which uses one free use. The free count must
 * drop to zero, so the next click falls back to the membership prompt.
 */
package cn.albevo.photo.scanner.rai.ui.old.retrieve;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.photo.recovery.core.module.scan.model.ImageInfo;
import common.app.storage.DateFormatUtils;
import core.base.app.main.common.config.PathConfig;
import pic.shartine.mobile.R;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewActivityTest {

    @Test
    public void showsTheImageAndSavesItIntoTheSaveFolderBehindTheChecks() throws Exception {
        // The jpg name holds PNG bytes from RecoverTestFiles.external (a 40×30 red bitmap), which
        // still decode as an image.
        File photo = RecoverTestFiles.external("DCIM/Camera/lost.jpg");
        ImageInfo info = new ImageInfo();
        info.path = photo.getPath();
        // 照片网格点击时的参数
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoPreviewActivity.class)
                .putExtra("imageInfo", GsonUtils.toJson(info)).putExtra("key_type", 0);
        PhotoPreviewActivity activity = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().get();
        Wait.until(() -> activity.photoViewAttacher != null);
        assertNotNull(activity.simpleDraweeView.getDrawable());
        assertEquals("图片预览", activity.textView1.getText().toString());
        assertEquals("文件大小：", ((TextView) activity.findViewById(R.id.imgDaxiaoTextView)).getText().toString());
        assertEquals(View.VISIBLE, activity.linearLayout.getVisibility());

        // 已登录、有一次免费次数：确认后保存到保存文件夹
        DateFormatUtils.put("token", "t");
        DateFormatUtils.putInt("is_free_open", 1);
        DateFormatUtils.putInt("free_count", 1);
        activity.textView3.performClick();
        assertEquals("确认恢复该张照片吗?", RecoverTestFiles.latestDialogText());
        activity.myBaseHitDialog1.tvDetermine.performClick();
        // The saved copy is matched only by its name prefix, and exactly one such file must exist.
        File[] saved = new File(PathConfig.savePath).listFiles((dir, name) -> name.startsWith("img_2_0x0_"));
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(saved[0].toPath()));
        assertEquals("恢复完成,请前往相册查看", RecoverTestFiles.toastText());
        // The default of -1 tells a missing key apart from a stored zero, so this proves the free
        // use was spent.
        assertEquals(0, DateFormatUtils.getInt("free_count", -1));
        // 次数用完、不是会员：开通提示
        activity.textView3.performClick();
        assertEquals("照片恢复属于会员功能，开通会员后可立即恢复。", RecoverTestFiles.latestDialogText());
    }
}
