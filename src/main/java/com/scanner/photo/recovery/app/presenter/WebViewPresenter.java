package com.scanner.photo.recovery.app.presenter;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.BasePresenterImpl;

/**
 * 网页页面的Presenter
 */
public class WebViewPresenter extends BasePresenterImpl<ActivityContract> {
}
