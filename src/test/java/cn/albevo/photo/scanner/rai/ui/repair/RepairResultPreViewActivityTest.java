/*
 * Robolectric tests for the repair result preview, started with a PicBean holding a 60x40 original
 * and a 120x80 result, so the width of the shown bitmap tells which of the two is on screen. They
 * cover switching between the two by tapping the right bar button, the confirmation before
 * leaving, decoding the result for the blurry type, and saving to DCIM before PicResultActivity
 * opens.
 */
package cn.albevo.photo.scanner.rai.ui.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;
import cn.albevo.photo.scanner.rai.ui.old.recover.PicResultActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import pic.shartine.mobile.R;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RepairResultPreViewActivityTest {

    /** Starts the screen as RevealActivity does, with an original and a processed photo. */
    private static RepairResultPreViewActivity start(int type) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures");
        File original = HandleActivityTest.photo(dir, 60, 40, 0xFF404040, false);
        File result = HandleActivityTest.photo(dir, 120, 80, 0xFFA06040, false);
        Bundle bundle = new Bundle();
        bundle.putInt("key_from", type);
        bundle.putSerializable("key_path_data", new PicBean(original.getAbsolutePath(), result.getAbsolutePath(), "", type));
        return Robolectric.buildActivity(RepairResultPreViewActivity.class, new Intent().putExtras(bundle)).setup().get();
    }

    /**
     * Reads the bitmap from the iv_crop image view and casts its drawable to BitmapDrawable.
     */
    private static Bitmap shown(RepairResultPreViewActivity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_crop)).getDrawable()).getBitmap();
    }

    /** A finger's tap: down, then up. */
    private static void tap(TextView view) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp at point (1, 1), so the tap goes through the view's
        // touch handling rather than performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * Checks that the latest dialog asks the given question, confirms it, and returns the dialog.
     */
    private static Dialog answer(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_determine).performClick();
        return dialog;
    }

    @Test
    public void rightButtonTapSwitchesToTheOriginalAndBackAndBackAsksBeforeLeaving() throws Exception {
        RepairResultPreViewActivity activity = start(HandleActivity.STRETCH);
        assertEquals(120, shown(activity).getWidth());
        TextView right = activity.findViewById(R.id.tv_navigation_bar_right);
        TextView tag = activity.findViewById(R.id.tv_tag);
        // The first tap shows the 60-wide original, with the button reading "显示恢复图" (show
        // restored) and the tag "原图" (original); the second tap brings back the 120-wide result,
        // with "显示原图" and "效果图".
        tap(right);
        assertEquals(60, shown(activity).getWidth());
        assertEquals("显示恢复图", right.getText().toString());
        assertEquals("原图", tag.getText().toString());
        tap(right);
        assertEquals(120, shown(activity).getWidth());
        assertEquals("显示原图", right.getText().toString());
        assertEquals("效果图", tag.getText().toString());

        activity.findViewById(R.id.iv_navigation_bar_left).performClick();
        // Leaving unsaved asks "照片还未保存，确认退出吗？" (photo not saved, leave?), and confirming finishes
        // the activity.
        answer("照片还未保存，确认退出吗？");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void taskResultIsDecodedInTheBackground() throws Exception {
        RepairResultPreViewActivity activity = start(HandleActivity.BLURRY);
        // resultBitmap is set asynchronously, so the test polls for it and then checks that it
        // holds the 120-wide result.
        Wait.until(() -> activity.resultBitmap != null);
        assertEquals(120, activity.resultBitmap.getWidth());
    }

    @Test
    public void saveAsksWritesTheResultIntoTheAlbumAndOpensTheResultPage() throws Exception {
        RepairResultPreViewActivity activity = start(HandleActivity.DEHAZE);
        activity.findViewById(R.id.ll_container_save).performClick();
        // Saving first asks "确认保存照片至相册吗？" (save the photo to the album?).
        answer("确认保存照片至相册吗？");
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand the intent it found back to the test.
        Wait.until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PicResultActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(HandleActivity.DEHAZE, next[0].getIntExtra("key_from", -1));
        // The first broadcast must be a media scan of the saved file, which must sit in the public
        // DCIM folder and hold the same bytes as the processed photo.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File saved = new File(scan.getData().getPath());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), saved.getParentFile());
        assertTrue(Arrays.equals(Files.readAllBytes(new File(activity.picBean.getOpPicPath()).toPath()), Files.readAllBytes(saved.toPath())));
        assertTrue(activity.isFinishing());
    }
}
