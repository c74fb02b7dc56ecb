/*
 * Device-info screen that inflates its layout and, in setData, only tints the status bar with the
 * app background colour, creating its presenter in initialization.
 */
package cn.albevo.photo.scanner.rai.ui.other;

import cn.albevo.photo.scanner.rai.base.BaseActivity;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.recovery.app.presenter.DeviceInfoPresenter;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import pic.shartine.mobile.R;

public class DeviceInfoActivity extends BaseActivity<DeviceInfoPresenter> implements ActivityContract {

    @Override
    public void initialization() {
        // Creates the presenter only when none exists yet.
        if (presenter == null) presenter = new DeviceInfoPresenter();
    }

    @Override
    public void setData() {
        StatusBarUtil.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
    }

    @Override
    public void error() {

    }

    @Override
    public int getView() {
        return R.layout.activity_device_info;
    }
}
