/*
 * Runs the app settings screen, and one click handler serves every item on it. Clearing the cache
 * builds an Observable from ClearCacheSource, applies the RxSchedulers.mainThread transformer,
 * subscribes a ClearCacheObserver and hands that observer to the presenter. Logging out asks for
 * confirmation first. Confirming shows a tip dialog through the presenter's view and sends a
 * signed logout request, whose result goes to LogoutConsumer and whose error goes to
 * LogoutErrorConsumer. The AppSetContract callback setAppSetView closes the screen.
 */
package cn.albevo.photo.scanner.rai.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.util.LoginUtils;
import cn.albevo.photo.scanner.rai.widget.BaseHitDialog;

import app.scanner.core.module.common.contract.AppSetContract;
import app.scanner.core.module.common.presenter.AppSetPresenter;
import app.scanner.core.module.common.presenter.ClearCacheObserver;
import app.scanner.core.module.common.presenter.ClearCacheSource;
import app.scanner.core.module.common.presenter.LogoutConsumer;
import app.scanner.core.module.common.presenter.LogoutErrorConsumer;

import com.scanner.photo.app.shared.net.ApiUtil;
import com.scanner.photo.app.shared.util.RxSchedulers;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import pic.shartine.mobile.R;

public class AppSetActivity extends BaseActivity<AppSetPresenter> implements AppSetContract {

    /**
     * Stays null until the first logout tap. showLogoutDialog creates it once, so later taps reuse
     * the same dialog and callback.
     */
    public BaseHitDialog logoutDialog;//登出确认框

    @BindView(R.id.btn_logout)
    public Button btnLogout;
    @BindView(R.id.ll_item_limits_intr)
    public LinearLayout llItemLimitsIntr;
    @BindView(R.id.ll_item_open_source)
    public LinearLayout llItemOpenSource;
    @BindView(R.id.ll_item_unsubscribe)
    public LinearLayout llItemUnsubscribe;
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.v_line_limits_intr)
    public View vLineLimitsIntr;
    @BindView(R.id.v_line_open_source)
    public View vLineOpenSource;

    @Override
    public int getView() {
        return R.layout.activity_my_set;
    }

    @Override
    public void error() {

    }

    @Override
    public void initialization() {
        // Keeps any presenter that is already set and creates one only when the field is still
        // null.
        if (presenter == null) {
            presenter = new AppSetPresenter();
        }
    }

    @Override
    public void setData() {
        StatusBarUtil.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
        tvNavigationBarCenter.setText("App设置");
        if (LoginUtils.isLogin()) {
        }

    }


    @OnClick({R.id.iv_navigation_bar_left, R.id.ll_item_clear, R.id.ll_item_limits_intr, R.id.ll_item_open_source, R.id.ll_item_unsubscribe, R.id.btn_logout,})
    public void onViewClicked(View view) {
        // A tap is handled only when jianGeTime() returns false.
        if (!jianGeTime()) {
            switch (view.getId()) {
                case R.id.iv_navigation_bar_left:
                    finish();
                    break;
                case R.id.ll_item_clear: {
                    // 清空缓存
                    ClearCacheSource source = new ClearCacheSource(presenter);
                    Observable observable = Observable.create(source).compose(RxSchedulers.mainThread);
                    ClearCacheObserver observer = new ClearCacheObserver(presenter, null);
                    observable.subscribe(observer);
                    // The observer goes to the presenter's addDisposable, so the presenter holds
                    // the clear-cache subscription along with its other subscriptions.
                    presenter.addDisposable(observer);
                    break;
                }
                case R.id.ll_item_limits_intr://VIP功能限制说明
                    break;
                case R.id.ll_item_open_source://开源许可证
                    break;
                case R.id.ll_item_unsubscribe://注销账户
                    break;
                case R.id.btn_logout:
                    showLogoutDialog();
                    break;
            }
        }
    }

    /**
     * Called through AppSetContract; it only finishes this activity.
     */
    @Override
    public void setAppSetView() {
        finish();
    }
    /**
     * 弹出登出对话框
     */
    private void showLogoutDialog() {
        // The dialog and its LogoutDialogListener are created only on the first call, and show()
        // runs on every call.
        if (logoutDialog == null) {
            logoutDialog = new BaseHitDialog(mActivity, "确定退出登录吗？","取消", "确定");
            logoutDialog.callback = new LogoutDialogListener();
        }
        logoutDialog.show();
    }

    /**
     * This is an inner (non-static) class, so its callbacks can reach the enclosing activity's
     * logoutDialog and presenter.
     */
    public class LogoutDialogListener implements BaseHitDialog.DialogCallback {
        @Override
        public void determine() {
            logoutDialog.dialog.dismiss();
            presenter.view.showIsCancelQMUITipDialog();
            // Signs the base request parameters with ApiUtil and subscribes four handlers:
            // LogoutConsumer for the response, LogoutErrorConsumer for errors, and no-op
            // completion and subscription callbacks. The returned Disposable goes to the
            // presenter.
            presenter.addDisposable(presenter.api.logout(ApiUtil.sign(ApiUtil.getBaseParams())).compose(RxSchedulers.mainThread).subscribe(new LogoutConsumer(presenter), new LogoutErrorConsumer(presenter), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }

        @Override
        public void cancel() {
            // Cancel only closes the dialog and sends no request. The same dialog instance is
            // shown again on the next logout tap.
            logoutDialog.dialog.dismiss();
        }
    }

}
