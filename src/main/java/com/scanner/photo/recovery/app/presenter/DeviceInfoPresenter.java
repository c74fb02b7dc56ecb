package com.scanner.photo.recovery.app.presenter;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.BasePresenterImpl;

/**
 * 设备信息页的Presenter
 */
public class DeviceInfoPresenter extends BasePresenterImpl<ActivityContract> {
}
