/*
 * Shared transformer that makes an Observable subscribe on the IO scheduler and deliver its
 * results on the Android main thread.
 */
package com.scanner.photo.app.shared.util;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：IO线程请求，主线程回调
 */
public class RxSchedulers {

    /**
     * Declared as a raw type, so compose(mainThread) works for any element type at the cost of an
     * unchecked conversion.
     */
    public static final ObservableTransformer mainThread = upstream -> upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
}
