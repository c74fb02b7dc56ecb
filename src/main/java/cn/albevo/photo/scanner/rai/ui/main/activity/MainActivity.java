/*
 * Hosts the app's three main tabs (home, tool, my) in one fragment container and switches between
 * them by hiding the visible fragment and showing or adding the chosen one, so each tab's fragment
 * keeps its state. The field mBaseFragment tracks the visible fragment; tab clicks, the back key,
 * switchTab and onResume all read or update it. initialization binds the views and presenter, and
 * setData then builds the fragments and starts the presenter's update request, so setData must run
 * after initialization. Update data is handled by handleSoftUpdate, which records the status,
 * notifies subscribers and may show a dialog that cannot be dismissed without choosing.
 */
package cn.albevo.photo.scanner.rai.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.base.BaseFragment;
import cn.albevo.photo.scanner.rai.core.bean.other.SoftUpdateBean;
import cn.albevo.photo.scanner.rai.ui.main.fragment.HomeFragment;
import cn.albevo.photo.scanner.rai.ui.main.fragment.MyFragment;
import cn.albevo.photo.scanner.rai.ui.main.fragment.ToolFragment;

import common.app.storage.DateFormatUtils;

import cn.albevo.photo.scanner.rai.util.LoginUtils;

import com.scanner.photo.app.shared.module.main.event.UpdateEvent;
import com.scanner.photo.app.shared.mvp.EventBusHolder;
import com.scanner.photo.app.shared.net.ApiService;
import com.scanner.photo.app.shared.net.RetrofitManager;
import com.scanner.photo.app.shared.util.RxSchedulers;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import scanner.photo.app.main.core.contract.BaseView;
import scanner.photo.app.main.core.presenter.InfoObserver;
import scanner.photo.app.main.core.presenter.MainPresenter;

import io.reactivex.Observable;

import pic.shartine.mobile.R;

public class MainActivity extends BaseActivity<MainPresenter> implements BaseView {


    /**
     * View references filled by initView; they stay null until initialization has run.
     */
    public FrameLayout flContainer;
    public ImageView ivTabHome;
    public ImageView ivTabMy;
    public LinearLayout llContainerBottom;
    public LinearLayout llContainerTab;
    public LinearLayout llTabHome;
    public LinearLayout llTabMy;
    public LinearLayout llTabTool;
    public TextView tvTabHome;
    public TextView tvTabMy;

    /**
     * 当前显示的Fragment
     */
    public BaseFragment mBaseFragment;
    /**
     * The three tab fragments are created together in showFragment() and reused on every switch;
     * onKeyDown compares mHomeFragment with mBaseFragment by identity to tell whether home is
     * showing.
     */
    public MyFragment myFragment;
    public ToolFragment toolFragment;
    public BaseFragment mHomeFragment;

    // 缓存待跳转的Tab
    public int pendingTab = -1;

    /**
     * Time in milliseconds of the last accepted tab click, used by onViewClicked to drop clicks
     * that come less than 300 ms later; the starting 0 lets the first click through.
     */
    public long lastClickTime = 0L;

    @Override
    public int getView() {
        return R.layout.activity_main;
    }

    /**
     * Creates the presenter only when none is set, then binds the views; the tab views must be
     * bound here before setData reaches showFragment, which selects llTabHome.
     */
    @Override
    public void initialization() {
        if (presenter == null)
            presenter = new MainPresenter(this);
        initView();
    }

    /**
     * Shows the home tab first, then starts the presenter's update request.
     */
    private void initPresenter() {
        showFragment();
        MainPresenter mainPresenter = this.presenter;
        mainPresenter.softUpdate();
        // 上报设备信息
        if (LoginUtils.isLoggedIn() && !TextUtils.isEmpty("")) {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String trimmedModel = model != null ? model.trim().replaceAll("\\s*", "") : "";
            String release = Build.VERSION.RELEASE;
            int sdk = Build.VERSION.SDK_INT;
            ApiService apiService = RetrofitManager.getInstance().getApi();
            String deviceInfo = "factory=" + manufacturer + "|model=" + trimmedModel + "|android_version=" + release
                    + "|android_sdk=" + sdk;
            Observable observable = apiService.postUserInfo("", deviceInfo).compose(RxSchedulers.mainThread);
            InfoObserver observer = new InfoObserver(mainPresenter, null);
            observable.subscribe(observer);
            mainPresenter.addSubscribe(observer);
        }
    }

    private void initView() {
        flContainer = findViewById(R.id.fl_container);
        ivTabHome = findViewById(R.id.iv_tab_home);
        ivTabMy = findViewById(R.id.iv_tab_my);
        llContainerBottom = findViewById(R.id.ll_container_bottom);
        llContainerTab = findViewById(R.id.ll_container_tab);
        llTabHome = findViewById(R.id.ll_tab_home);
        llTabMy = findViewById(R.id.ll_tab_my);
        llTabTool = findViewById(R.id.ll_tab_tool);
        tvTabHome = findViewById(R.id.tv_tab_home);
        tvTabMy = findViewById(R.id.tv_tab_my);
    }

    /**
     * 首页展示
     */
    private void showFragment() {
        // Creates the three tab fragments once; every later switch shows or hides these same
        // instances. The home tab is then marked selected and its fragment becomes the first
        // visible one.
        mHomeFragment = HomeFragment.newInstance();
        myFragment = MyFragment.newInstance();
        toolFragment = ToolFragment.newInstance();
        llTabHome.setSelected(true);
        setLayout(llTabHome);
        showFragment(mHomeFragment);
    }

    /**
     * Makes fragment the visible one with at most one transaction. If it is added and hidden, it
     * is shown and the current one hidden. If it is added and already visible, as on a second
     * click of the current tab, nothing is committed. If it is not yet added, it is added to the
     * container, hiding the current fragment when there is one. commitAllowingStateLoss lets the
     * switch commit without throwing even after the activity state has been saved.
     */
    private void showFragment(final BaseFragment fragment) {
        if (fragment.isAdded()) {
            if (fragment.isHidden()) {
                getSupportFragmentManager().beginTransaction().show(fragment).hide(this.mBaseFragment).commitAllowingStateLoss();
            }
        } else if (this.mBaseFragment == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).hide(mBaseFragment).commitAllowingStateLoss();
        }
        // Updated in every case, so the next switch hides the right fragment and onKeyDown can
        // tell whether home is showing.
        this.mBaseFragment = fragment;
    }

    /**
     * 初始化bottomTab
     */
    private void setContainerTab() {
        // Clears selection on each direct child of the tab bar, so only the tab chosen next shows
        // as selected.
        for (int i = 0; i < llContainerTab.getChildCount(); i++) {
            llContainerTab.getChildAt(i).setSelected(false);
        }
    }

    /**
     * 初始化子tab
     */
    private void setLayout(final LinearLayout layout) {
        // Marks the tab and each of its direct children as selected, so their selected-state
        // drawables and colors apply.
        layout.setSelected(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setSelected(true);
        }
    }

    @Override
    public void setData() {
        // Makes the status bar transparent before the tabs are built; HomeFragment pads its header
        // by the status bar height to match.
        StatusBarUtil.setTransparent(mActivity);
        initPresenter();
    }

    /**
     * TabClick(切换主界面tab)
     */
    @OnClick({R.id.ll_tab_home, R.id.ll_tab_tool, R.id.ll_tab_my})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(final View view) {
        // With lastClickTime at 1000, a click at 1200 (200 ms later) is dropped and lastClickTime
        // stays 1000, so a click at 1350 is accepted and becomes the new reference.
        if ((System.currentTimeMillis() - lastClickTime) < 300) return;
        lastClickTime = System.currentTimeMillis();
        // Every branch resets the tab bar, selects the clicked tab, switches fragment and calls
        // setSystemUi(false).
        switch (view.getId()) {
            case R.id.ll_tab_home:
                setContainerTab();
                setLayout((LinearLayout) view);
                showFragment(mHomeFragment);
                setSystemUi(false);
                break;
            case R.id.ll_tab_tool:
                setContainerTab();
                setLayout((LinearLayout) view);
                showFragment(toolFragment);
                setSystemUi(false);
                break;
            case R.id.ll_tab_my:
                setContainerTab();
                setLayout((LinearLayout) view);
                showFragment(myFragment);
                setSystemUi(false);
                break;
        }
    }

    /**
     * 软更新
     */
    private void softUpdate(final Context context, final SoftUpdateBean softUpdateBean) {
        // The dialog cannot be dismissed by back or an outside touch, so the user must pick a
        // button, and both buttons lead to softUpdateExit.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CommonAlertDialog);
        builder.setCancelable(false);
        builder.setTitle(context.getResources().getString(R.string.dialog_title_appupdate));
        builder.setMessage(softUpdateBean.getRemark());
        builder.setPositiveButton(context.getResources().getString(R.string.dialog_btn_comfirm),
                (dialog, which) -> softUpdateExit(softUpdateBean,dialog,which));
        builder.setNegativeButton(context.getResources().getString(R.string.dialog_btn_cansel),
                (dialog, which) -> softUpdateExit(softUpdateBean,dialog,which));
        builder.create().show();
    }

    /**
     * 软更新强制退出
     */
    public void softUpdateExit(SoftUpdateBean softUpdateBean, DialogInterface dialog, int which) {
        // Whichever button is pressed, the user is logged out; only status 4 also closes this
        // activity, while with status 3 the activity stays open after logout.
        dialog.dismiss();
        LoginUtils.logout(mActivity);
        if (softUpdateBean.getStatus() == 4) {
            finish();
        }
    }

    /**
     * 处理更新
     */
    public void handleSoftUpdate(final SoftUpdateBean softUpdateBean) {
        // Statuses 2, 3 and 4 are saved under update_status, and any other status is stored as -1;
        // for example status 1 is saved as -1.
        if (softUpdateBean.getStatus() == 2 || softUpdateBean.getStatus() == 3 || softUpdateBean.getStatus() == 4) {
            DateFormatUtils.putInt("update_status", softUpdateBean.getStatus());
        } else {
            DateFormatUtils.putInt("update_status", -1);
        }
        // Posted for every status and only after the value is stored, so subscribers that read
        // update_status see the new value.
        EventBusHolder.Holder.INSTANCE.bus.post(new UpdateEvent());
        // Only statuses 3 and 4 open the dialog; status 2 is stored and announced without a
        // prompt.
        if (softUpdateBean.getStatus() == 3 || softUpdateBean.getStatus() == 4) {
            softUpdate(mActivity, softUpdateBean);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the home fragment gets results forwarded from here; the tool and my fragments do
        // not receive them through this method.
        mHomeFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // On back, a non-home tab returns to home and consumes the key, while on home the normal
        // back handling runs; other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // 如果当前不是首页就切换到首页，而不是关闭应用
            if (mBaseFragment != mHomeFragment) {
                switchTab(0);
                return true;
            }
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // After the base resume, a pendingTab of 0 or 1 selects home or my and is reset to -1 so
        // it applies only once; any other value leaves the current tab unchanged.
        super.onResume();
        // 处理待切换的Tab
        if (pendingTab == 0) {
            setContainerTab();
            setLayout(llTabHome);
            showFragment(mHomeFragment);
            pendingTab = -1;
        } else if (pendingTab == 1) {
            setContainerTab();
            setLayout(llTabMy);
            showFragment(myFragment);
            pendingTab = -1;
        }
    }

    @Override
    public void error() {

    }

    @Override
    public FragmentActivity getMyActivity() {
        // Exposes this activity as the FragmentActivity required by the BaseView contract.
        return this;
    }

    /**
     * 切换到指定的Tab
     * @param tabIndex 0:首页, 1:我的
     */
    public void switchTab(int tabIndex) {
        // Index 0 shows home and 1 shows my, each resetting pendingTab to -1 once the switch is
        // done; any other index switches nothing and leaves pendingTab holding that value. Unlike
        // tab clicks, this path skips the 300 ms check and setSystemUi.
        pendingTab = tabIndex;
        if (tabIndex == 0) {
            setContainerTab();
            setLayout(llTabHome);
            showFragment(mHomeFragment);
            pendingTab = -1;
        } else if (tabIndex == 1) {
            setContainerTab();
            setLayout(llTabMy);
            showFragment(myFragment);
            pendingTab = -1;
        }
    }
}
