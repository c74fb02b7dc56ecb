/*
 * Tests the video recovery list, which is fed a bundle of folder paths and a title. A folder with
 * no video must show the empty layout. A folder holding one mp4 and one jpg must list only the
 * mp4. A click goes through the membership checks to the confirm dialog and saves a copy. A long
 * press opens VideoPreviewActivity, whose size label and playing VideoView are then checked.
 */
package cn.albevo.photo.scanner.rai.ui.old.retrieve;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import common.app.storage.DateFormatUtils;
import core.base.app.main.common.config.PathConfig;
import pic.shartine.mobile.R;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class VideoRecoverActivityTest {

    /**
     * Builds the intent from VideoRecoverActivity.getBundle with a single path, starts the
     * activity, and waits until its progress layout hides, which marks the end of loading.
     */
    private VideoRecoverActivity open(File dir) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRecoverActivity.class)
                .putExtras(VideoRecoverActivity.getBundle(Collections.singletonList(dir.getPath()), "微信视频导出"));
        VideoRecoverActivity activity = Robolectric.buildActivity(VideoRecoverActivity.class, intent).setup().get();
        Wait.until(() -> activity.progressLayout.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void listsTheVideosUnderThePathsChecksAClickAndPreviewsOnLongPress() throws Exception {
        File clip = RecoverTestFiles.external("tencent/MicroMsg/clip.mp4");
        RecoverTestFiles.external("tencent/MicroMsg/photo.jpg");
        RecoverTestFiles.external("Empty/readme.txt");
        // Three parents up from tencent/MicroMsg/clip.mp4 is the external storage root, so this
        // opens the Empty folder, which holds only readme.txt.
        assertEquals(View.VISIBLE, open(new File(clip.getParentFile().getParentFile().getParentFile(), "Empty")).emptyLayout.getVisibility());

        // Two parents up gives the tencent folder, and the mp4 is found one level below it in
        // MicroMsg.
        VideoRecoverActivity activity = open(clip.getParentFile().getParentFile());
        assertEquals("微信视频导出", activity.titleView.getText().toString());
        assertEquals(Collections.singletonList(clip), activity.videoAdapter.getData());
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1080, 1920);
        View item = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView;

        // 已登录、不是会员：开通提示；会员且有次数：确认框
        DateFormatUtils.put("token", "t");
        item.performClick();
        assertEquals("视频恢复属于会员功能，开通会员后可立即恢复。", RecoverTestFiles.latestDialogText());
        // With these three keys set, the click moves past the membership prompt to the confirm
        // dialog.
        DateFormatUtils.put("is_vip", 1);
        DateFormatUtils.put("is_all_lift_vip", 1);
        DateFormatUtils.put("remaining_count", 1);
        item.performClick();
        assertEquals("确定恢复该视频吗？", RecoverTestFiles.latestDialogText());
        activity.myBaseHitDialog2.tvDetermine.performClick();
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(new File(PathConfig.savePath, "clip.mp4").toPath()));
        assertEquals("恢复成功,请去相册查看", RecoverTestFiles.toastText());

        // 长按只打开预览，不再弹出恢复框
        RecoverTestFiles.longPress(item);
        // No dialog shows after the long press, so it did not also act as a click.
        assertNull(RecoverTestFiles.latestDialogText());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        // The metadata is registered before the preview activity is built, because the size label
        // must come out as 320*240.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        VideoPreviewActivity player = Robolectric.buildActivity(VideoPreviewActivity.class, preview).setup().get();
        assertEquals("320*240", ((TextView) player.findViewById(R.id.tv_video_dimens)).getText().toString());
        VideoView videoView = player.findViewById(R.id.videoview);
        // The preview is already playing the clip's path once setup returns.
        assertEquals(ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());
        assertEquals(clip.getPath(), shadowOf(videoView).getVideoPath());
    }
}
