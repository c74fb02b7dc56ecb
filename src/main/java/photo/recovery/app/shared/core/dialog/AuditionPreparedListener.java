/*
 * Once the player is prepared, sets the seek bar's range to the duration in milliseconds, shows
 * the length as mm:ss and starts playback.
 */
package photo.recovery.app.shared.core.dialog;

import android.media.MediaPlayer;

import java.util.Locale;

/**
 * 音频准备好后开始播放，显示时长
 */
public class AuditionPreparedListener implements MediaPlayer.OnPreparedListener {

    public final AuditionDialog auditionDialog;

    public AuditionPreparedListener(AuditionDialog auditionDialog) {
        this.auditionDialog = auditionDialog;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        int seconds = mp.getDuration() / 1000;
        auditionDialog.seekBar.setMax(mp.getDuration());
        // E.g. 125400 ms gives 125 seconds, shown as 02:05; partial seconds are dropped.
        auditionDialog.tvTime.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
        mp.start();
    }
}
