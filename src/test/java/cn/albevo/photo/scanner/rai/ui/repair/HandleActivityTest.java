/*
 * Robolectric tests for the repair entry screen, covering each repair type index 0 to 5 and
 * picking a photo from it. The static photo helper writes a solid-colour JPEG, optionally tagged
 * as rotated, and the other repair tests reuse it. pick clicks the submit button, answers the
 * album intent through Album.pick and returns the FileBean handed to RevealActivity. Native
 * graphics mode makes the bitmaps really encode and decode.
 */
package cn.albevo.photo.scanner.rai.ui.repair;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;
import cn.albevo.photo.scanner.rai.widget.CompareImageView;

import com.scanner.photo.app.shared.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import pic.shartine.mobile.R;
import support.Album;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HandleActivityTest {

    /**
     * The type goes in as key_type; indices 0 to 5 follow the order of the title and image arrays
     * in the first test.
     */
    private static HandleActivity start(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", type);
        return Robolectric.buildActivity(HandleActivity.class, new Intent().putExtras(bundle)).setup().get();
    }

    /** A JPEG photo the user might pick, optionally marked as taken rotated by 90 degrees. */
    static File photo(File dir, int width, int height, int color, boolean rotated) throws Exception {
        dir.mkdirs();
        // System.nanoTime in the name keeps repeated calls in the same directory from overwriting
        // each other's files.
        File file = new File(dir, "picked" + System.nanoTime() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (rotated) {
            // Only the EXIF orientation tag changes and the stored pixels stay width by height, so
            // a reader that honours the tag has to swap the two dimensions.
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
            exif.saveAttributes();
        }
        return file;
    }

    /**
     * Clicks submit, which starts the album picker and requests CAMERA, then feeds the photo back
     * through Album.pick; returns the FileBean passed to RevealActivity, or null when no
     * RevealActivity was started.
     */
    private static FileBean pick(HandleActivity activity, File photo) throws Exception {
        activity.findViewById(R.id.lzl_btn_submit).performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        // The permission request is polled for because it may arrive after the click returns.
        Wait.until(() -> shadowOf(activity).getLastRequestedPermission() != null);
        assertArrayEquals(new String[]{"android.permission.CAMERA"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Clearing the started-activity queue makes the next intent read the one produced by the
        // pick result, not a leftover from the click.
        shadowOf(activity).clearNextStartedActivities();
        Album.pick(album, "照片", photo);
        Intent reveal = shadowOf(activity).getNextStartedActivity();
        if (reveal == null) {
            return null;
        }
        assertEquals(RevealActivity.class.getName(), reveal.getComponent().getClassName());
        assertEquals(activity.type, reveal.getIntExtra("key_from", -1));
        return (FileBean) reveal.getSerializableExtra("key_path_data");
    }

    @Test
    public void eachTypeShowsItsTitleCompareImagesAndTipsAndBackCloses() {
        String[] titles = {"模糊照片修复", "黑白照片上色", "照片去雾", "过曝照片修复", "拉伸照片恢复", "无损放大"};
        int[] originals = {R.mipmap.lzl_blurry2, R.mipmap.lzl_coloring2, R.mipmap.lzl_dehaze2,
                R.mipmap.lzl_exposure2, R.mipmap.lzl_stretch_2, R.mipmap.lzl_lossless2};
        int[] repaired = {R.mipmap.lzl_blurry1, R.mipmap.lzl_coloring1, R.mipmap.lzl_dehaze1,
                R.mipmap.lzl_exposure1, R.mipmap.lzl_stretch_1, R.mipmap.lzl_lossless1};
        // For each type the test checks the title, the sample original on the right and the
        // repaired sample on the left of the compare view, a first tip numbered "1、", and a second
        // tip shown only for types 0 and 1.
        for (int type = 0; type < 6; type++) {
            HandleActivity activity = start(type);
            assertEquals(titles[type], ((TextView) activity.findViewById(R.id.lzl_tv_navigation_bar_center)).getText().toString());
            CompareImageView compare = activity.findViewById(R.id.lzl_iv_compare);
            assertEquals(originals[type], compare.rightResId);
            assertEquals(repaired[type], compare.leftResId);
            assertTrue(activity.textTip1.getText().toString().startsWith("1、"));
            assertEquals(type < 2, activity.textTip2.isShown());
            activity.findViewById(R.id.lzl_iv_navigation_bar_left).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void pickedPhotoIsCopiedIntoTheAppFolderAndRevealOpens() throws Exception {
        HandleActivity activity = start(HandleActivity.DEHAZE);
        File photo = photo(activity.getCacheDir(), 40, 20, 0xFF808080, false);
        FileBean bean = pick(activity, photo);
        File copy = new File(bean.getSrcImgPath());
        // The copy must sit in the app's external Pictures folder and match the picked file byte
        // for byte; the path in getFileTitle must also hold the same bytes.
        assertEquals(activity.getExternalFilesDir("Pictures"), copy.getParentFile());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(copy.toPath()));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(new File(bean.getFileTitle()).toPath()));
    }

    @Test
    public void photoTakenRotatedIsTurnedUprightFirst() throws Exception {
        HandleActivity activity = start(HandleActivity.BLURRY);
        FileBean bean = pick(activity, photo(activity.getCacheDir(), 40, 20, 0xFF808080, true));
        Bitmap saved = BitmapFactory.decodeFile(bean.getSrcImgPath());
        // The 40x20 photo tagged ROTATE_90 must be saved as 20x40, which shows that the
        // orientation was applied before saving.
        assertEquals(20, saved.getWidth());
        assertEquals(40, saved.getHeight());
    }

    @Test
    public void missingPhotoShowsPictureError() throws Exception {
        HandleActivity activity = start(HandleActivity.BLURRY);
        File photo = photo(activity.getCacheDir(), 10, 10, 0xFF808080, false);
        // With the file deleted, the pick must start no RevealActivity and must show the "图片异常"
        // (picture error) toast.
        photo.delete();
        assertEquals(null, pick(activity, photo));
        assertEquals("图片异常", ToastUtil.textView.getText().toString());
    }
}
