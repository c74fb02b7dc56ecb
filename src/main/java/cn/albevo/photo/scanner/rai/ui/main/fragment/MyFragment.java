/*
 * Runs the personal page: pull-to-refresh is enabled only while LoginUtils.isLoggedIn() is true,
 * the presenter is asked for user and page data, and user state is re-synced when the page resumes
 * or is shown again. Presenter results come back through the MyPageView callbacks;
 * handleSoftUpdate turns an update status into a blocking dialog or a toast, and stopRefreshing
 * ends the spinner. Item clicks open agreement and privacy pages, show a fixed version message, or
 * open a chat link when the package checked by isQQClientAvailable is installed. Many callbacks
 * are empty, so those presenter events change nothing on screen.
 */
package cn.albevo.photo.scanner.rai.ui.main.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseFragment;
import cn.albevo.photo.scanner.rai.core.bean.main.StatusBarIconEvent;
import cn.albevo.photo.scanner.rai.core.bean.my.GoodListBean;
import cn.albevo.photo.scanner.rai.core.bean.other.SoftUpdateBean;

import cn.albevo.photo.scanner.rai.util.LoginUtils;

import common.app.storage.DateFormatUtils;

import java.util.List;

import com.photo.recovery.app.core.view.MyPageView;
import com.photo.recovery.app.core.presenter.MyPresenter;
import com.scanner.photo.app.shared.mvp.EventBusHolder;

import pic.shartine.mobile.R;

public class MyFragment extends BaseFragment<MyPresenter> implements MyPageView {

    /**
     * Its enabled state follows login: loginEvent turns it on and logoutEvent off, so a logged-out
     * user cannot trigger refreshUserData.
     */
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Both buttons hand the same softUpdateBean to their handler, so each can check for status 4
     * after dismissing.
     */
    private void showUpdateDialog(final Context context, final SoftUpdateBean softUpdateBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CommonAlertDialog);
        //覆盖窗口时无法通过<后退>键取消dialog,要取消dialog必须选择对话框中的选项
        builder.setCancelable(false);
        builder.setTitle(context.getResources().getString(R.string.dialog_title_appupdate));//设置对话框标题
        builder.setMessage(softUpdateBean.getRemark());//设置显示的内容
        builder.setPositiveButton(context.getResources().getString(R.string.dialog_btn_comfirm), (dialog, which) -> onUpdateConfirmClick(softUpdateBean, dialog, which));
        builder.setNegativeButton(context.getResources().getString(R.string.dialog_btn_cansel), (dialog, which) -> onUpdateCancelClick(softUpdateBean, dialog, which));
        builder.create().show();
    }

    /**
     * 对话框取消
     */
    public void onUpdateCancelClick(SoftUpdateBean softUpdateBean, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (softUpdateBean.getStatus() == 4) {
            getActivity().finish();
        }
    }

    /**
     * 对话框确认
     */
    public void onUpdateConfirmClick(SoftUpdateBean softUpdateBean, DialogInterface dialog, int which) {
        // Status 4 also finishes the host activity after LoginUtils.startUpdate, so the page
        // closes in that case too.
        dialog.dismiss();
        LoginUtils.startUpdate(getActivity());
        if (softUpdateBean.getStatus() == 4) {
            getActivity().finish();
        }
    }

    /**
     * Reloads both user and page data as the pull-to-refresh action; stopRefreshing is the
     * callback that ends the spinner.
     */
    public void refreshUserData() {
        presenter.loadUserData();
        presenter.loadPageData();
    }

    public void myPageView9() {

    }

    @Override
    public void updataUserInfoEvent() {
    }

    /**
     * updataUserInfoEvent is empty here, so logging in only re-enables refresh.
     */
    @Override
    public void loginEvent() {
        swipeRefreshLayout.setEnabled(true);
        updataUserInfoEvent();
    }

    @Override
    public void logoutEvent() {
        swipeRefreshLayout.setEnabled(false);
    }




    @Override
    public void feedBackReadEvent(int type) {
    }

    @Override
    public void appHaveNewVersionEvent() {
    }

    @Override
    public void showGoodList(GoodListBean goodList) {


    }

    /**
     * Statuses 2, 3 and 4 store the status under "update_status" and show the dialog; any other
     * value stores -1 and shows an up-to-date toast. For example status 3 stores 3 and shows a
     * dialog whose cancel just dismisses, while status 0 stores -1.
     */
    public void handleSoftUpdate(SoftUpdateBean softUpdateBean) {
        if (softUpdateBean.getStatus() == 2 || softUpdateBean.getStatus() == 3 || softUpdateBean.getStatus() == 4) {
            DateFormatUtils.putInt("update_status", softUpdateBean.getStatus());
            showUpdateDialog(getActivity(), softUpdateBean);
            return;
        }
        DateFormatUtils.putInt("update_status", -1);
        toast("您当前是最新版本");
    }

    @Override
    public void showMessage(String message) {
    }


    @Override
    public void stopRefreshing() {
        // isAdded() keeps the call from touching the view once the fragment has left its activity,
        // and nothing happens when no refresh is running.
        if (isAdded() && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Scans every installed package, fetched with flags 0, for an exact name match; a null list or
     * no match gives false, and the cost grows with the number of installed packages.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }


    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_my_page;
    }

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new MyPresenter();
        }
    }

    @Override
    public void init() {
        // Posted on every setup; onHiddenChanged posts the same event again when the page is
        // shown.
        EventBusHolder.Holder.INSTANCE.bus.post(new StatusBarIconEvent(true)); //改变状态栏icon的颜色
        // User data is loaded only when logged in, while loadPageData below runs in both cases.
        if (LoginUtils.isLoggedIn()) {
            loginEvent();
            presenter.loadUserData();
        } else {
            logoutEvent();
        }
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.bg_op_bottom_blue));
        // The listener is set whatever the login state, but a logged-out page has refresh
        // disabled, so it cannot fire.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshUserData();
            }
        });

        presenter.loadPageData();
    }

    @Override
    public void error() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible does anything; here syncUserState gets false, while onResume
        // passes true.
        if (!hidden) {
            EventBusHolder.Holder.INSTANCE.bus.post(new StatusBarIconEvent(true)); //改变状态栏icon的颜色
            if (LoginUtils.isLoggedIn()) {
                presenter.syncUserState(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users skip the sync entirely.
        if (!LoginUtils.isLoggedIn()) {
            return;
        }
        presenter.syncUserState(true);
    }

    public void switchNightMode(boolean isNightMode) {
    }

    public void dismissNotMessageQMUITipDialog() {

    }

    public void showNotMessageQMUITipDialog(String text) {
    }


    @OnClick({R.id.ll_item_user_service, R.id.ll_item_yinsi, R.id.ll_item_bbgx, R.id.ll_item_kefu})
    public void onViewClicked(View view) {
        // Repeat clicks rejected by overtakeClickInterval stop here before any item runs.
        if (overtakeClickInterval()) {
            return;
        }
        switch (view.getId()) {

            case R.id.ll_item_user_service:
                //用户协议
                DateFormatUtils.openUserAgreement(getActivity());
                break;
            case R.id.ll_item_yinsi:
                //隐私
                DateFormatUtils.openPrivacyPolicy(getActivity());
                break;
            case R.id.ll_item_bbgx:
                //版本更新
                Toast.makeText(getContext(), "目前已是最新版本。", Toast.LENGTH_LONG).show();
                break;
            case R.id.ll_item_kefu:
                //客服qq
                boolean isClientAvailable = isQQClientAvailable(getContext());
                // The URI is built from qqStr with chat_type and version parameters and opened
                // with ACTION_VIEW; when the package is missing only a toast is shown.
                if (isClientAvailable) {
                    String qqStr = "123456789";
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqStr + "&version=1";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "请安装QQ客户端!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
