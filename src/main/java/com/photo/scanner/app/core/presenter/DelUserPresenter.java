package com.photo.scanner.app.core.presenter;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.BasePresenterImpl;

/**
 * 注销账号
 */
public class DelUserPresenter extends BasePresenterImpl<ActivityContract> {
}
