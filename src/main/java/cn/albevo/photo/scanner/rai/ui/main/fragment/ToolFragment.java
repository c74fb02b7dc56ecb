/*
 * Offers four recovery entries that each open RecoverPhotoActivity with a string key_type of
 * "weixin", "qq", "all" or "album", plus a banner whose click does nothing. It uses
 * HomeRecoverPresenter and the HomePageView interface like HomeRecoverFragment, but init and every
 * view callback are empty, so no presenter event or permission result changes this page.
 */
package cn.albevo.photo.scanner.rai.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseFragment;
import cn.albevo.photo.scanner.rai.core.bean.main.GetAdBean;
import cn.albevo.photo.scanner.rai.ui.recover.RecoverPhotoActivity;

import java.util.List;

import com.photo.recovery.app.core.view.HomePageView;
import com.photo.recovery.app.core.presenter.HomeRecoverPresenter;

import pic.shartine.mobile.R;

public class ToolFragment extends BaseFragment<HomeRecoverPresenter> implements HomePageView {

    @Override
    public void error() {

    }

    @Override
    public void init() {

    }

    public void switchNightMode(boolean isNightMode) {

    }

    public void dismissNotMessageQMUITipDialog() {

    }

    public void showNotMessageQMUITipDialog(String text) {

    }


    public static ToolFragment newInstance() {
        return new ToolFragment();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_tool_page;
    }

    @Override
    public void initPresenter() {
        // Creates the presenter only once; no method in this class reads it.
        if (presenter == null) {
            presenter = new HomeRecoverPresenter();
        }
    }

    public void setHomePageView2(View view) {

    }

    public void setHomePageView1(long allSize) {

    }

    public void setHomePageView4(View v) {

    }

    public void setHomePageView3(List<GetAdBean> getAdBean) {
    }

    @Override
    public void onStoragePermissionGranted(View v) {

    }

    @Override
    public void onStoragePermissionDenied(View v) {

    }

    public void setHomePageView7() {

    }

    public void setHomePageView8() {

    }

    @OnClick({R.id.lzl_tool_banner1, R.id.re_photo_wechat, R.id.re_photo_qq, R.id.re_photo_sy, R.id.re_photo_xc})
    public void onViewClicked(View view) {
        // Clicks rejected by overtakeClickInterval stop here, before the switch.
        if (overtakeClickInterval()) {
            return;
        }
        switch (view.getId()) {
            // The banner is bound and debounced but has no action.
            case R.id.lzl_tool_banner1:
                break;
            case R.id.re_photo_wechat:
                // key_type is stored here with putString, whereas HomeRecoverFragment puts
                // key_type as an int for the activities it opens.
                Bundle bundle = new Bundle();
                bundle.putString("key_type", "weixin");
                startActivity(RecoverPhotoActivity.class, bundle);
                break;
            case R.id.re_photo_qq:
                Bundle qqBundle = new Bundle();
                qqBundle.putString("key_type", "qq");
                startActivity(RecoverPhotoActivity.class, qqBundle);
                break;
            case R.id.re_photo_sy:
                Bundle allBundle = new Bundle();
                allBundle.putString("key_type", "all");
                startActivity(RecoverPhotoActivity.class, allBundle);
                break;
            case R.id.re_photo_xc:
                Bundle albumBundle = new Bundle();
                albumBundle.putString("key_type", "album");
                startActivity(RecoverPhotoActivity.class, albumBundle);
                break;
        }
    }
}
