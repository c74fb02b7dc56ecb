package com.scanner.photo.recovery.app.view;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 意见反馈页
 */
public interface FeedBackView extends ActivityContract {
}
