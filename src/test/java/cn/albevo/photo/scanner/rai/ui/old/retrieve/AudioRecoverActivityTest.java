/*
 * Drives the audio recovery screen end to end under Robolectric. It seeds one audio file and one
 * text file on external storage, starts the activity and waits for its loading view to hide. It
 * then checks the single listed row, plays that row in the audition dialog and recovers it through
 * the confirm dialog. Login and free-use state is set through DateFormatUtils keys before the
 * recover click, and the saved copy is compared byte for byte with the source.
 */
package cn.albevo.photo.scanner.rai.ui.old.retrieve;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

import common.app.storage.DateFormatUtils;
import core.base.app.main.common.config.PathConfig;
import pic.shartine.mobile.R;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class AudioRecoverActivityTest {

    @Test
    public void listsAudioFilesPlaysOneAndChecksItsRecovery() throws Exception {
        File song = RecoverTestFiles.external("Music/song.mp3");
        RecoverTestFiles.external("Download/readme.txt");
        // Every media source reports a duration of 65000 ms, which the dialog must show as 01:05
        // (1 minute, 5 seconds).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
        AudioRecoverActivity activity = Robolectric.buildActivity(AudioRecoverActivity.class).setup().get();
        Wait.until(() -> activity.linearLayout2.getVisibility() == View.GONE);
        assertEquals("音频深度扫描", activity.textView.getText().toString());
        // Only the mp3 is listed, and the txt file seeded beside it is skipped.
        assertEquals(1, activity.fileAdapter.getItemCount());
        // Measuring and laying out the list makes it bind its rows, so
        // findViewHolderForAdapterPosition can return a holder instead of null.
        activity.mRecyclerView.measure(0, 0);
        activity.mRecyclerView.layout(0, 0, 1080, 1920);
        View row = activity.mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("song.mp3", ((TextView) row.findViewById(R.id.tv_file_name)).getText().toString());
        // Non-image files from RecoverTestFiles.external hold 2048 bytes, and 2048 / 1024 gives
        // the 2.0KB shown here.
        assertEquals("2.0KB", ((TextView) row.findViewById(R.id.tv_file_info1)).getText().toString());
        assertEquals(DateFormatUtils.formatDate(song.lastModified()), ((TextView) row.findViewById(R.id.tv_file_time)).getText().toString());
        assertEquals("恢复", ((TextView) row.findViewById(R.id.tv_recover)).getText().toString());

        row.performClick();
        Wait.until(() -> activity.auditionDialog.mediaPlayer.isPlaying());
        assertTrue(activity.auditionDialog.dialog.isShowing());
        assertEquals("song.mp3", activity.auditionDialog.tvName.getText().toString());
        assertEquals("01:05", activity.auditionDialog.tvTime.getText().toString());
        // The audition dialog is closed before the recovery steps begin.
        activity.auditionDialog.dialog.dismiss();

        // 已登录、有免费次数：确认框
        DateFormatUtils.put("token", "t");
        DateFormatUtils.putInt("is_free_open", 1);
        DateFormatUtils.putInt("free_count", 1);
        Thread.sleep(350);
        row.findViewById(R.id.tv_recover).performClick();
        assertEquals("确定恢复该音频吗？", RecoverTestFiles.latestDialogText());
        activity.baseHitDialog2.tvDetermine.performClick();
        // Confirming must copy the file under PathConfig.savePath with its own name and then open
        // the result screen.
        assertArrayEquals(Files.readAllBytes(song.toPath()), Files.readAllBytes(new File(PathConfig.savePath, "song.mp3").toPath()));
        assertEquals(RecoverResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
