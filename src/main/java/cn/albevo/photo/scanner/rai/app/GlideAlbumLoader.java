/*
 * Adapts the album library's loader interface to Glide. Both overloads load by path or URL into
 * the image view, using the view's context.
 */
package cn.albevo.photo.scanner.rai.app;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * 相册图片加载：用 Glide 画出照片（视频取首帧）
 */
public class GlideAlbumLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        // Album files are loaded by their path through the String overload.
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }
}
