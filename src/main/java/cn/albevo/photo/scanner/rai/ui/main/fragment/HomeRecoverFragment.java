/*
 * Shows a Lottie animation and a set of recovery entries, where each tap is first filtered by
 * overtakeClickInterval and then starts a storage permission request that a RecoverClickObserver,
 * built from the presenter and the tapped view, subscribes to. When onStoragePermissionGranted
 * receives a view, dispatchRecoverClick maps its id to PhotoRecoverAnimActivity or
 * VideoRecoverActivity with a Bundle of paths and title. onViewClicked reads
 * presenter.rxPermissions and presenter.view, so initPresenter must have set presenter before a
 * click arrives. The remaining HomePageView callbacks are empty, so those presenter updates change
 * nothing here.
 */
package cn.albevo.photo.scanner.rai.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseFragment;
import cn.albevo.photo.scanner.rai.core.bean.main.GetAdBean;
import cn.albevo.photo.scanner.rai.ui.old.retrieve.PhotoRecoverAnimActivity;
import cn.albevo.photo.scanner.rai.ui.old.retrieve.VideoRecoverActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Arrays;
import java.util.List;

import com.photo.recovery.app.core.view.HomePageView;
import com.photo.recovery.app.core.constant.RecoverPaths;
import com.photo.recovery.app.core.presenter.HomeRecoverPresenter;
import com.photo.recovery.app.core.presenter.RecoverClickObserver;
import com.scanner.photo.app.shared.util.RxSchedulers;

import io.reactivex.Observable;

import pic.shartine.mobile.R;

public class HomeRecoverFragment extends BaseFragment<HomeRecoverPresenter> implements HomePageView {

    @BindView(R.id.animation)
    public LottieAnimationView animation;

    public static HomeRecoverFragment newInstance() {
        return new HomeRecoverFragment();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_home_recover;
    }

    @Override
    public void init() {
        // animation must already be bound when this runs, or the call fails with a
        // NullPointerException.
        animation.setAnimation("data.json");
    }

    @Override
    public void initPresenter() {
        // Creates the presenter only once, so a repeated initPresenter call keeps the existing
        // instance.
        if (presenter == null) {
            presenter = new HomeRecoverPresenter();
        }
    }

    @Override
    public void error() {
    }

    public void switchNightMode(boolean isNightMode) {
    }

    public void dismissNotMessageQMUITipDialog() {

    }

    public void showNotMessageQMUITipDialog(String text) {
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
        // Routes the view that started the permission request to its screen; the denied callback
        // is empty, so a refused permission leaves the user on this page.
        dispatchRecoverClick(v);
    }

    private void dispatchRecoverClick(View v) {
        // Ids not listed fall through with no action; for example a tap on ll_container_v_qq opens
        // VideoRecoverActivity with getBundle(Arrays.asList(RecoverPaths.QQ_PATH), its title).
        switch (v.getId()) {
            case R.id.btn_pic_rec:  //全盘照片提取
                // The full-scan entry passes no Bundle, so the activity gets neither a path list
                // nor a title from here.
                startActivity(PhotoRecoverAnimActivity.class);
                break;
            case R.id.ll_container_pic_wx:  //微信照片提取
                // The photo getBundle takes paths, title and type 1, while the video getBundle
                // takes only paths and title.
                startActivity(PhotoRecoverAnimActivity.class, PhotoRecoverAnimActivity.getBundle(Arrays.asList(RecoverPaths.WECHAT_PATH),"微信照片导出", 1));
                break;
            case R.id.ll_container_pic_qq:  //QQ照片提取
                startActivity(PhotoRecoverAnimActivity.class, PhotoRecoverAnimActivity.getBundle(Arrays.asList(RecoverPaths.QQ_PATH),"QQ照片导出", 1));
                break;
            case R.id.ll_container_pic_other: //其他照片提取
                // The "other" entries build the Bundle by hand with only key_title and key_type 1
                // and no path list, unlike the getBundle branches.
                Bundle bundle = new Bundle();
                bundle.putString("key_title", "其他照片导出");
                bundle.putInt("key_type", 1);
                startActivity(PhotoRecoverAnimActivity.class, bundle);
                break;
            case R.id.ll_container_v_wx:   //微信视频提取
                startActivity(VideoRecoverActivity.class, VideoRecoverActivity.getBundle(Arrays.asList(RecoverPaths.WECHAT_PATH),"微信视频导出"));
                break;
            case R.id.ll_container_v_qq:   //QQ视频提取
                startActivity(VideoRecoverActivity.class, VideoRecoverActivity.getBundle(Arrays.asList(RecoverPaths.QQ_PATH),"QQ视频导出"));
                break;
            case R.id.ll_container_v_other:   //其他视频提取
                Bundle videoBundle = new Bundle();
                videoBundle.putString("key_title", "其他视频导出");
                videoBundle.putInt("key_type", 1);
                startActivity(VideoRecoverActivity.class, videoBundle);
                break;
        }
    }

    @OnClick({R.id.btn_pic_rec, R.id.ll_container_pic_wx,R.id.ll_container_pic_qq, R.id.ll_container_pic_other, R.id.ll_container_v_wx,R.id.ll_container_v_qq, R.id.ll_container_v_other})
    public void onViewClicked(View view) {
        // Drops clicks that overtakeClickInterval rejects, before any permission request is made.
        if (overtakeClickInterval()) {
            return;
        }
        // 先申请存储权限，结果交给观察者处理点击
        Observable permissionRequest = presenter.rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE").compose(RxSchedulers.mainThread);
        // The tapped view travels with the observer, so the permission result can be tied back to
        // the entry that was pressed.
        RecoverClickObserver observer = new RecoverClickObserver(presenter, presenter.view, view);
        permissionRequest.subscribe(observer);
        presenter.addSubscribe(observer);
    }

    @Override
    public void onStoragePermissionDenied(View v) {

    }

    public void setHomePageView7() {

    }

    public void setHomePageView8() {

    }
}
