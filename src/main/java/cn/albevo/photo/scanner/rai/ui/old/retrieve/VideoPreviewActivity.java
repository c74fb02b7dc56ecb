/*
 * Plays a video file given by path and shows its width and height. getBundle builds the extras,
 * setData reads them, and initView starts playback and reads the dimensions with
 * MediaMetadataRetriever. Both of these happen only when the file exists on disk.
 */
package cn.albevo.photo.scanner.rai.ui.old.retrieve;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.VideoView;

import cn.albevo.photo.scanner.rai.base.BaseActivity;

import java.io.File;
import java.io.IOException;

import com.scanner.photo.recovery.app.util.StatusBarUtil;

import pic.shartine.mobile.R;

public class VideoPreviewActivity extends BaseActivity {

    public TextView tvVideoDimens;

    public TextView tvVideoSize;

    public VideoView videoView;


    public String path;
    public static final String key_for_path = "key_for_path";



    public static Bundle getBundle(String filePath){
        Bundle data =new Bundle();
        data.putString(key_for_path,filePath);
        return data;
    }



    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            path = bundle.getString(key_for_path);
        }
    }


    @Override
    public int getView() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void setData() {
        StatusBarUtil.setTransparent(mActivity);
        getExtras();
        initView();
    }

    private void initView() {
        videoView = (VideoView) findViewById(R.id.videoview);
        tvVideoDimens = findViewById(R.id.tv_video_dimens);
        tvVideoSize = findViewById(R.id.tv_video_size);

        File file = new File(path);
        // If the file does not exist, nothing plays and the dimension text keeps its layout value.
        if (file.exists()){
            videoView.setVideoPath(path);
            videoView.start();
            // 读取视频宽高，失败时使用默认值
            int[] arr;
            if (TextUtils.isEmpty(path)){
                arr = new int[]{150,150};
            }else {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    // The rotation value is read and thrown away, so the size is shown as stored,
                    // with width and height not swapped for rotation.
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    // parseInt throws on a null or non-numeric value, which the catch turns into
                    // the 150*150 fallback.
                    arr = new int[]{Integer.parseInt(w),Integer.parseInt(h)};
                } catch (Exception e) {
                    arr = new int[]{150,150};
                } finally {
                    try {
                        // The release runs in finally so the retriever is freed on both paths; an
                        // IOException from release is ignored.
                        retriever.release();
                    } catch (IOException ignored) {
                    }
                }
            }
            // Shown as width*height, for example 1280*720, or 150*150 when reading failed.
            tvVideoDimens.setText(arr[0]+"*"+arr[1]);
        }

    }

    @Override
    public void error() {

    }

    @Override
    public void initialization() {

    }
}
