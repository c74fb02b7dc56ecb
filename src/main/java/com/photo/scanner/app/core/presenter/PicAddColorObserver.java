/*
 * Turns the claim-VIP response into text with String.valueOf, which uses its toString. It passes
 * that text to the page only if presenter.view is still set.
 */
package com.photo.scanner.app.core.presenter;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.ResponseObserver;

/**
 * 领取VIP的结果交给页面
 */
public class PicAddColorObserver extends ResponseObserver<Object> {

    public final PicAddColorPresenter presenter;

    public PicAddColorObserver(PicAddColorPresenter presenter, ActivityContract view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        if (presenter.view != null) {
            presenter.view.setPicAddColorView2(String.valueOf(data));
        }
    }
}
