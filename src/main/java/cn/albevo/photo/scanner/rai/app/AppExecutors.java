/*
 * Provides two executors: a cached pool that creates threads on demand for background work, and
 * one that runs each task on the main thread.
 */
package cn.albevo.photo.scanner.rai.app;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 全局线程池：后台线程与主线程
 */
public class AppExecutors {

    public final Executor workThread = Executors.newCachedThreadPool();
    public final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posting queues the task on the main looper instead of running it now, even when
            // called from the main thread.
            handler.post(command);
        }
    };
}
