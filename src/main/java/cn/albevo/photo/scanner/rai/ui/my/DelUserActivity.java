/*
 * Shows the account-cancellation screen. It inflates its layout, creates the presenter only if
 * none is set yet, and tints the status bar. The back arrow closes the screen, and the submit
 * button opens a confirm dialog that is built once and then reused. setUnsubscribeUserView starts
 * MainActivity.
 */
package cn.albevo.photo.scanner.rai.ui.my;

import android.view.View;

import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.ui.main.activity.MainActivity;

import cn.albevo.photo.scanner.rai.widget.BaseHitDialog;

import com.photo.scanner.app.core.presenter.DelUserPresenter;
import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import pic.shartine.mobile.R;

/**
 * 注销账号界面
 *
 */
public class DelUserActivity extends BaseActivity<DelUserPresenter> implements ActivityContract {

    @Override
    public int getView() {
        return R.layout.activity_my_unsubscribe;
    }

    @Override
    public void initialization() {
        if (presenter == null) {
            presenter = new DelUserPresenter();
        }
    }

    @Override
    public void setData() {
        StatusBarUtil.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
    }

    @Override
    public void error() {

    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        // When jianGeTime() returns true, the click is dropped before either button id is checked.
        if (jianGeTime()) return;
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.btn_submit:
                showUnsubscribeDialog();
                break;
        }
    }

    /**
     * 注销弹窗
     */
    public BaseHitDialog unsubscribeDialog;

    private void showUnsubscribeDialog() {
        // The dialog, its style and its listener are set up on the first tap only. Later taps
        // re-show the same instance.
        if (unsubscribeDialog == null) {
            unsubscribeDialog = new BaseHitDialog(mActivity, "确定注销吗？", "取消", "注销");
            unsubscribeDialog.setStyle(1);
            unsubscribeDialog.callback = new UnsubscribeDialogListener();
        }
        unsubscribeDialog.show();
    }

    public void setUnsubscribeUserView() {
        startActivity(MainActivity.class);
    }

    /**
     * 注销弹窗 接口返回
     */
    public class UnsubscribeDialogListener implements BaseHitDialog.DialogCallback {
        @Override
        public void cancel() {
            // Both buttons only dismiss the dialog that unsubscribeDialog holds, and no request is
            // made from either one.
            unsubscribeDialog.dialog.dismiss();
        }

        @Override
        public void determine() {
            unsubscribeDialog.dialog.dismiss();
        }
    }

}
