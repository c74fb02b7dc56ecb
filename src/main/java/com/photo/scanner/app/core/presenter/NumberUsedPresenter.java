package com.photo.scanner.app.core.presenter;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.BasePresenterImpl;

/**
 * 次数详情
 */
public class NumberUsedPresenter extends BasePresenterImpl<ActivityContract> {
}
