/*
 * A login screen. The listed clicks go through onViewClicked, which accepts at most one click per
 * two seconds. Submit checks the trimmed user name and key and reports problems with toasts. Only
 * a matching fixed pair sends a login request through the presenter's Rx chain. On success,
 * onLoginSuccess posts a LoginEvent on the shared bus and closes the activity.
 */
package cn.albevo.photo.scanner.rai.ui.auth;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseActivity;

import com.scanner.photo.app.shared.mvp.EventBusHolder;
import com.scanner.photo.app.shared.util.RxSchedulers;
import com.scanner.photo.recovery.app.util.StatusBarUtil;
import com.xw.repo.XEditText;

import common.app.storage.DateFormatUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import lib.app.photo.scanner.common.dialog.PrivacyDialog;
import lib.app.photo.scanner.common.utils.ResultTransformer;

import scanapp.core.lib.module.common.contract.LoginView;
import scanapp.core.lib.module.common.event.message.auth.LoginEvent;
import scanapp.core.lib.module.common.presenter.LoginMapper;
import scanapp.core.lib.module.common.presenter.LoginObserver;
import scanapp.core.lib.module.common.presenter.LoginPresenter;

import pic.shartine.mobile.R;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.ed_key)
    public XEditText edKey;
    @BindView(R.id.ed_userName)
    public XEditText edUserName;
    @BindView(R.id.iv_hint_qq)
    public ImageView ivHintQq;
    @BindView(R.id.iv_hint_wx)
    public ImageView ivHintWx;
    @BindView(R.id.ll_container_check_mode)
    public LinearLayout llContainerCheckMode;
    @BindView(R.id.ll_container_qq)
    public LinearLayout llContainerQq;
    @BindView(R.id.ll_container_wechat)
    public LinearLayout llContainerWechat;
    /**
     * Created on first show and reused; its callback is replaced each time it is shown.
     */
    public PrivacyDialog mPrivacyDialog;
    /**
     * The time of the last accepted click, in milliseconds; it starts at 0, so the first click
     * always passes.
     */
    public long time = 0;
    @BindView(R.id.tv_privacy_policy)
    public TextView tvPrivacyPolicy;

    @Override
    public int getView() {
        return R.layout.activity_login;
    }

    @Override
    public void initialization() {
        if (this.presenter == null) {
            this.presenter = new LoginPresenter();
        }
    }

    @OnClick({R.id.ll_container_wechat, R.id.ll_container_qq, R.id.tv_privacy_policy, R.id.btn_submit, R.id.iv_navigation_bar_left, R.id.tv_agreement})
    public void onViewClicked(View view) {
        // Ignore clicks that come within two seconds of the previous one
        if (System.currentTimeMillis() - this.time < 2000) {
            return;
        }
        // With time = 10000, a click at 11500 is ignored (1500 < 2000) and leaves time unchanged,
        // and a click at 12000 is accepted. Clicks on the two container ids match no branch below,
        // but they still reset time.
        this.time = System.currentTimeMillis();
        int id = view.getId();
        if (id == R.id.btn_submit) {
            submitLogin();
        } else if (id != R.id.iv_navigation_bar_left) {
            if (id == R.id.tv_agreement) {
                DateFormatUtils.openUserAgreement(this.mActivity);
            } else if (id == R.id.tv_privacy_policy) {
                DateFormatUtils.openPrivacyPolicy(this.mActivity);
            }
        } else {
            finish();
        }
    }

    public class PrivacyDialogCallback implements PrivacyDialog.Callback {
        @Override
        public void cancel() {
            LoginActivity.this.mPrivacyDialog.dialog.dismiss();
            LoginActivity.this.finish();
        }

        @Override
        public void agree() {
            // Agreeing only closes the dialog, and the user stays on this screen.
            LoginActivity.this.mPrivacyDialog.dialog.dismiss();
        }
    }

    private void showPrivacyDialog() {
        if (this.mPrivacyDialog == null) {
            this.mPrivacyDialog = new PrivacyDialog(this);
        }
        this.mPrivacyDialog.callback = new PrivacyDialogCallback();
        this.mPrivacyDialog.show();
    }

    @Override
    public void setData() {
        // Colors the status and navigation bars with bg_app and sets the window flags that this
        // coloring depends on.
        Window window = getWindow();
        int color = getResources().getColor(R.color.bg_app);
        window.clearFlags(67108864);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(StatusBarUtil.applyAlpha(color, 1.0f));
        window.getDecorView().setSystemUiVisibility(0);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.bg_app));
        // On API 23 and up, this replaces the zero visibility set above with other flags.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(9216);
        }
    }

    @Override
    public void onLoginSuccess() {
        // The event is posted before finish(), so subscribers learn of the login while the
        // activity is still alive.
        EventBusHolder.Holder.INSTANCE.bus.post(new LoginEvent());
        finish();
    }

    @Override
    public void loginView2() {
    }

    @Override
    public void error() {
    }

    private void submitLogin() {
        String userName = this.edUserName.getTrimmedString();
        String key = this.edKey.getTrimmedString();
        // Checks run in order: empty name, empty key, then the fixed pair. Any other input ends
        // with a wrong-credentials toast.
        if (TextUtils.isEmpty(userName)) {
            toast("请输入用户名");
        } else if (TextUtils.isEmpty(key)) {
            toast("请输入密码");
        } else if (userName.equals("demo_user") && key.equals("<DEMO_PASSWORD>")) {
            LoginPresenter loginPresenter = this.presenter;
            // A tip dialog is shown before the request starts.
            loginPresenter.view.showNotCancelQMUITipDialog();
            Observable loginRequest = loginPresenter.api.login(String.valueOf(2), "照片扫描仪", "男", "https://cdn.example/common/pictext/other/header_icon.png", "渝北", "重庆", "<ACCOUNT_ID>", "<ACCOUNT_SECRET>");
            ObservableTransformer transformer = RxSchedulers.mainThread;
            // The request goes through the mainThread transformer, then LoginMapper (errors not
            // delayed, unbounded concurrency), then ResultTransformer, and the transformer again,
            // so the observer runs under it.
            Observable loginFlow = loginRequest.compose(transformer).flatMap(new LoginMapper(loginPresenter), false, Integer.MAX_VALUE).compose(ResultTransformer.INSTANCE).compose(transformer);
            LoginObserver loginObserver = new LoginObserver(loginPresenter, loginPresenter.view);
            loginFlow.subscribe(loginObserver);
            // The observer is registered with the presenter after subscribing.
            loginPresenter.addSubscribe(loginObserver);
        } else {
            toast("用户名或密码错误");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
