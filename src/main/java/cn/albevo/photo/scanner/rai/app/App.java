/*
 * Application entry point. onCreate stores the app and its context in static fields, creates the
 * shared executors, and sets up toasts, Fresco, the file downloader and the album library.
 */
package cn.albevo.photo.scanner.rai.app;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.liulishuo.filedownloader.FileDownloader;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.scanner.photo.app.shared.util.ToastUtil;

/**
 * 应用入口
 */
public class App extends Application {

    public static App application;
    public static App instance;
    public static Context context;
    public static AppExecutors appExecutors;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        instance = this;
        context = getApplicationContext();
        appExecutors = new AppExecutors();
        ToastUtil.init(this);
        Fresco.initialize(this);
        FileDownloader.setup(this);
        // The album library loads its images through GlideAlbumLoader.
        Album.initialize(AlbumConfig.newBuilder(this).setAlbumLoader(new GlideAlbumLoader()).build());
    }
}
