/*
 * Builds an audio preview dialog from a layout and exposes its views and MediaPlayer as public
 * fields, which the prepared and completion listeners update. The caller must assign mediaPlayer
 * before the button is tapped. The button toggles between pause and start and swaps its icon to
 * match, and dismissing the dialog pauses playback.
 */
package photo.recovery.app.shared.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import pic.shartine.mobile.R;

/**
 * 试听音频：名称、格式、时长，播放与暂停；关闭时暂停
 */
public class AuditionDialog {

    public Dialog dialog;
    public TextView tvName;
    public TextView tvFormat;
    public TextView tvTime;
    public ImageView iv_pause;
    public SeekBar seekBar;
    /**
     * Not created here; it stays null until assigned from outside.
     */
    public MediaPlayer mediaPlayer;

    public AuditionDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_audition, null);
        tvName = view.findViewById(R.id.tv_name);
        tvFormat = view.findViewById(R.id.tv_format);
        tvTime = view.findViewById(R.id.tv_time);
        iv_pause = view.findViewById(R.id.iv_pause);
        seekBar = view.findViewById(R.id.seekBar);
        iv_pause.setOnClickListener(v -> {
            // Needs mediaPlayer to be set; the icon always shows the action the next tap will
            // perform.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                iv_pause.setImageResource(R.mipmap.dialog_play);
            } else {
                mediaPlayer.start();
                iv_pause.setImageResource(R.mipmap.dialog_pause);
            }
        });
        dialog = new AlertDialog.Builder(context).setView(view).create();
        // Dismissing only pauses, so the player keeps its position; the null check covers a dialog
        // closed before any player was assigned.
        dialog.setOnDismissListener(d -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        });
    }
}
