package com.scanner.photo.recovery.app.presenter;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.recovery.app.view.FeedBackView;

/**
 * 意见反馈
 */
public class FeedBackPresenter extends BasePresenterImpl<FeedBackView> {
}
