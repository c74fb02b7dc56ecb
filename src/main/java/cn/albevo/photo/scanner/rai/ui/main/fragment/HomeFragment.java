/*
 * Home tab screen: a rounded, auto-rotating ad banner under a header padded for the status bar,
 * and six feature entries that each open HandleActivity with a different key_type. Banner items
 * come from getAdBeanList, which setBannerImages replaces and passes to the banner; openBanner
 * reads the same list by position to decide where a tapped item leads. The banner plays between
 * onStart and onStop. A camera permission prompt is shown on request, and the permission
 * subscription it creates is disposed when the view is destroyed.
 */
package cn.albevo.photo.scanner.rai.ui.main.fragment;

import android.Manifest;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseFragment;
import cn.albevo.photo.scanner.rai.core.bean.main.GetAdBean;
import cn.albevo.photo.scanner.rai.core.bean.main.StatusBarIconEvent;
import cn.albevo.photo.scanner.rai.ui.my.ComboActivity;
import cn.albevo.photo.scanner.rai.ui.other.CommonWebviewActivity;
import cn.albevo.photo.scanner.rai.ui.repair.HandleActivity;

import cn.albevo.photo.scanner.rai.widget.BaseHitDialog;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.EventBusHolder;
import com.scanner.photo.recovery.app.util.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import scanner.photo.app.main.core.presenter.HomePresenter;
import scanner.photo.app.main.core.ui.main.home.BannerClickListener;
import scanner.photo.app.main.core.ui.main.home.KeyListeners;

import io.reactivex.disposables.Disposable;

import pic.shartine.mobile.R;

public class HomeFragment extends BaseFragment<HomePresenter> implements ActivityContract {


    @BindView(R.id.banner)
    public Banner banner;

    @BindView(R.id.ll_navigation_bar)
    public RelativeLayout llNavigationBar;

    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;

    /**
     * Subscription from the camera permission request; disposed in onDestroyView through
     * isDisposed.
     */
    public Disposable disposable;
    public static final int INITIAL_TYPE = 0;
    public BaseHitDialog cameraDialog;

    /**
     * Starts empty so the banner adapter has a list before data arrives; setBannerImages replaces
     * it, and openBanner indexes into it.
     */
    public List<GetAdBean> getAdBeanList = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void init() {
        final FragmentActivity activity = getActivity();
        // 调整导航栏高度
        llNavigationBar.getLayoutParams().height += StatusBarUtil.getStatusBarHeight(activity);
        llNavigationBar.setPadding(llNavigationBar.getPaddingLeft(),
                llNavigationBar.getPaddingTop() + StatusBarUtil.getStatusBarHeight(activity),
                llNavigationBar.getPaddingRight(),
                llNavigationBar.getPaddingBottom());
        tvNavigationBarCenter.setText(getActivity().getString(R.string.app_display_name));

        // 状态栏图标
        EventBusHolder.Holder.INSTANCE.bus.post(new StatusBarIconEvent(true));
        // 初始化Banner
        initBanner();
    }

    private void initBanner() {
        // 轮播参数
        banner.setLoopTime(4000);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // 设置圆角
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(final View view, final Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), SizeUtils.dp2px(8.0F));
            }
        });
        banner.setClipToOutline(true);
        ViewPager2 pager = banner.getViewPager2();
        if (pager != null) {
            // Keeps one page on each side of the current one laid out by the ViewPager2.
            pager.setOffscreenPageLimit(1);
        }
        // 设置图片加载框架
        banner.setAdapter(new BannerImageAdapter<GetAdBean>(getAdBeanList) {
            @Override
            public void onBindView(final BannerImageHolder holder, final GetAdBean ad, final int position, final int size) {
                Glide.with(holder.itemView)
                        .load(ad.getPic_url())
                        .into(holder.imageView);
            }
        });
        banner.setOnBannerListener(new BannerClickListener(this));
    }

    public void switchNightMode(final boolean isNightMode) {
    }

    public void setHomePageScannerView7() {
    }

    public void setHomePageScannerView6() {
    }

    public void setHomePageScannerView5(final View view) {
    }

    public void setHomePageScannerView4(final View view) {
    }

    public void setHomePageScannerView1(final View view) {
    }

    /**
     * 相机权限
     */
    public void setPermissions(View view){
        initCameraDialog(view);
    }

    /**
     * 初始化相机dialog
     */
    public void initCameraDialog(View view) {
        // The dialog is built on first use and reused, while the callback is replaced on every
        // call.
        if (cameraDialog == null) {
            cameraDialog = new BaseHitDialog(getActivity(), getString(R.string.permission_camera),"取消","好的");
        }
        BaseHitDialog.DialogCallback callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void determine() {
                cameraDialog.dialog.dismiss();
                // Requests the camera permission only after the user confirms; the subscription is
                // kept in disposable so onDestroyView can dispose it if it is still active.
                disposable = new RxPermissions(HomeFragment.this).request(Manifest.permission.CAMERA).subscribe();
            }

            @Override
            public void cancel() {
                cameraDialog.dialog.dismiss();
            }
        };
        cameraDialog.callback = callback;
        cameraDialog.show();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            EventBusHolder.Holder.INSTANCE.bus.post(new StatusBarIconEvent(true));
        }
    }

    @Override
    public void onDestroyView() {
        // 销毁事件
        isDisposed();
        super.onDestroyView();
    }


    @Override
    public void initPresenter() {
        // Creates the presenter once; a presenter that is already set is kept.
        if (presenter == null)
            presenter = new HomePresenter();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    @OnClick({R.id.lzl_home_mohu_qingxi, R.id.lzl_home_heibai_caise, R.id.lzl_home_photo_quwu,
            R.id.lzl_home_photo_guobaoxiufu, R.id.lzl_home_photo_lashenhuifu, R.id.lzl_home_photo_lashenfangda})
    public void onClick(View view) {
        // When overtakeClickInterval reports true, the click is ignored and nothing opens.
        if (overtakeClickInterval()) {
            return;
        }
        Bundle bundle = new Bundle();
        // Each entry maps to a key_type from 0 to 5 for HandleActivity; for example, the
        // lzl_home_photo_quwu entry sends 2.
        switch (view.getId()) {
            case R.id.lzl_home_mohu_qingxi:
                bundle.putInt("key_type",0);
                break;
            case R.id.lzl_home_heibai_caise:
                bundle.putInt("key_type",1);
                break;
            case R.id.lzl_home_photo_quwu:
                bundle.putInt("key_type",2);
                break;
            case R.id.lzl_home_photo_guobaoxiufu:
                bundle.putInt("key_type",3);
                break;
            case R.id.lzl_home_photo_lashenhuifu:
                bundle.putInt("key_type",4);
                break;
            case R.id.lzl_home_photo_lashenfangda:
                bundle.putInt("key_type",5);
                break;
        }

        startActivity(HandleActivity.class,bundle);
    }


    @Override
    public void onResume() {
        super.onResume();
        // 获取焦点并设置按键监听
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(KeyListeners.BACK);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the fragment is started; onStop stops it.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    //设置轮播图内容
    public void setBannerImages(List<GetAdBean> data) {
        // Replacing the field keeps openBanner's position lookup aligned with the items handed to
        // the banner.
        getAdBeanList = data;

        banner.setDatas(data);
    }

    public void openBanner(int position){
        // position must be a valid index into getAdBeanList. Type 2 with a non-empty jump_url
        // opens the web page titled 详情, and type 4 opens ComboActivity with key_type as the string
        // "1" rather than an int; any other type opens nothing.
        switch (getAdBeanList.get(position).getType()) {
            case 2: //内容详情
                if(!TextUtils.isEmpty(getAdBeanList.get(position).getJump_url())){
                    Bundle bundle = new Bundle();
                    bundle.putString("key_title","详情");
                    bundle.putString("key_link",getAdBeanList.get(position).getJump_url());

                    startActivity(CommonWebviewActivity.class,bundle);
                }
                break;
            case 3:
                if(!TextUtils.isEmpty(getAdBeanList.get(position).getJump_url())){
                }
                break;
            case 4:
                Bundle bundle = new Bundle();
                bundle.putString("key_type","1");
                startActivity(ComboActivity.class,bundle);
                break;
        }
    }

    @Override
    public void error() {

    }

    public void dismissNotMessageQMUITipDialog() {
    }

    public void showNotMessageQMUITipDialog(final String loading) {
    }

    /**
     * 事件销毁
     */
    private void isDisposed() {
        // Disposes only a subscription that exists and is still active, so repeat calls, or calls
        // when no permission was ever requested, do nothing.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
