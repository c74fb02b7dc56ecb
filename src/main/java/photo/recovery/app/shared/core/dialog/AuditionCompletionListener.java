/*
 * When playback ends, fills the dialog's seek bar to its maximum and puts the play icon back.
 * Because the player is then no longer playing, the next tap in AuditionDialog calls start again.
 */
package photo.recovery.app.shared.core.dialog;

import android.media.MediaPlayer;

import pic.shartine.mobile.R;

/**
 * 播放结束：进度到头，按钮回到播放
 */
public class AuditionCompletionListener implements MediaPlayer.OnCompletionListener {

    public final AuditionDialog auditionDialog;

    public AuditionCompletionListener(AuditionDialog auditionDialog) {
        this.auditionDialog = auditionDialog;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        auditionDialog.seekBar.setProgress(auditionDialog.seekBar.getMax());
        auditionDialog.iv_pause.setImageResource(R.mipmap.dialog_play);
    }
}
