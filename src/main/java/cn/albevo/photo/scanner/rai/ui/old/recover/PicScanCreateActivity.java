/*
 * Entry screen for the photo scanner: a submit tap asks the presenter for camera permission, and
 * the presenter answers through the view callbacks. setPicScanCreateView3 prompts for permission
 * again. setPicScanCreateView5 checks login, VIP state and stored usage counters before it opens
 * the capture screen with request code 101. The first item of the capture result is then passed to
 * PicScanActivity in scan mode. Quota denials lead to a limit dialog, which can chain into a
 * purchase dialog or a VIP gift dialog.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.ui.auth.LoginActivity;

import common.app.storage.DateFormatUtils;

import java.io.Serializable;
import java.util.List;

import picscan.core.app.base.common.contract.PicScanCreateView;
import picscan.core.app.base.common.dialog.SendVipDialog;
import picscan.core.app.base.common.presenter.PicScanCreatePresenter;
import picscan.core.app.base.common.presenter.PicScanCreateSubscriber;
import cn.albevo.photo.scanner.rai.util.LoginUtils;
import cn.albevo.photo.scanner.rai.widget.BaseHitDialog;

import com.scanner.photo.app.shared.util.RxSchedulers;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import io.reactivex.Observable;

import lib.app.photo.scanner.common.utils.ResultTransformer;

import pic.shartine.mobile.R;

public class PicScanCreateActivity extends BaseActivity<PicScanCreatePresenter> implements PicScanCreateView {
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.iv_gif)
    public ImageView ivGif;
    /**
     * Each dialog is created on first use and then reused; its callback is reassigned every time
     * it is shown.
     */
    public BaseHitDialog baseHitDialog1;
    public SendVipDialog sendVipDialog;
    public BaseHitDialog cameraPermissionDialog;

    @Override
    public int getView() {
        return R.layout.activity_pic_scan_create;
    }

    @Override
    public void setData() {
        StatusBarUtil.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
        tvNavigationBarCenter.setText("照片扫描仪");
    }

    @Override
    public void initialization() {
        if (null == presenter) {
            presenter = new PicScanCreatePresenter();
        }
    }

    @Override
    public void error() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // releaseResources runs on a separate thread, and super.onDestroy proceeds without waiting
        // for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                releaseResources();
            }
        }).start();
        super.onDestroy();
    }

    public void releaseResources() {
    }

    public void setPicScanCreateView1(String t) {
        // Only a tag equal to this class's simple name closes the screen.
        if (t.equals(PicScanCreateActivity.class.getSimpleName())) {
            finish();
        }
    }

    @Override
    public void setPicScanCreateView2(String path_user_pic) {
        // An empty value only refreshes user info; otherwise the value is first copied to the
        // clipboard as plain text.
        if (TextUtils.isEmpty(path_user_pic)) {
            LoginUtils.refreshUserInfo(mActivity);
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("", path_user_pic);
        cm.setPrimaryClip(clipData);
        LoginUtils.refreshUserInfo(mActivity);
    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        if (!jianGeTime()) {
            switch (view.getId()) {
                case R.id.iv_navigation_bar_left://返回
                    finish();
                    break;
                case R.id.btn_submit://照片扫描仪
                    presenter.requestPermission();
                    break;
            }
        }
    }

    @Override
    public void setPicScanCreateView3() {
        showCameraPermissionDialog();
    }

    public void setPicScanCreateView4() {
    }

    /**
     * The confirm button dismisses the dialog and repeats the permission request; cancel only
     * dismisses it.
     */
    public void showCameraPermissionDialog() {
        if (null == cameraPermissionDialog) {
            cameraPermissionDialog = new BaseHitDialog(mActivity,
                    getString(R.string.permission_camera), "取消", "好的");
        }
        cameraPermissionDialog.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void determine() {
                cameraPermissionDialog.dialog.dismiss();
                presenter.requestPermission();
            }

            @Override
            public void cancel() {
                cameraPermissionDialog.dialog.dismiss();
            }
        };
        cameraPermissionDialog.show();
    }

    /**
     * 显示vip提醒
     */
    private void showVipDialog() {
        if (sendVipDialog == null) {
            sendVipDialog = new SendVipDialog(mActivity);
        }
        sendVipDialog.callback = new SendVipDialog.Callback() {
            @Override
            public void OnClick() {
                // Declining the offer dismisses the dialog and also finishes this screen.
                sendVipDialog.dialog.dismiss();
                finish();
            }

            @Override
            public void confirm() {
                sendVipDialog.dialog.dismiss();
                // A guest gets a toast and is sent to LoginActivity, and nothing else runs.
                if (!LoginUtils.isLogin()) {
                    toast(getString(R.string.c_toast_login_send_vip));
                    ((BaseActivity) mActivity).startActivity(LoginActivity.class);
                    return;
                }
                PicScanCreatePresenter presenter = PicScanCreateActivity.this.presenter;
                // sendVip is delivered on the main thread and passed through ResultTransformer;
                // the subscriber is built with a null view.
                Observable sendVipObservable = presenter.dataManager.sendVip()
                        .compose(RxSchedulers.mainThread)
                        .compose(ResultTransformer.INSTANCE);
                PicScanCreateSubscriber subscriber = new PicScanCreateSubscriber(presenter, null);
                sendVipObservable.subscribe(subscriber);
                presenter.addDisposable(subscriber);
                // These steps run straight after subscribing, without waiting for the sendVip
                // response.
                switchNightMode(true);
                setTime1(System.currentTimeMillis());
                LoginUtils.refreshUserInfo(mActivity);
            }
        };
        sendVipDialog.dialog.show();
    }

    @Override
    public void setPicScanCreateView5() {
        // Guests go to login. Both counters are read with a default of 0, under the same keys
        // PicScanActivity uses in mode 0. A permanent VIP needs only a monthly count above zero.
        // Anyone else needs a total of at least one and then a monthly count of at least one.
        // Example: total 3 with monthly 0 shows the over-limit toast, while total 0 opens the
        // limit dialog whatever the monthly count.
        if (LoginUtils.isLogin()) {
            int month_num = (int) DateFormatUtils.get("type_month_pic_scan",
                    0);
            int all_num = (int) DateFormatUtils.get("type_pic_scan",
                    0);
            if (LoginUtils.isPermanentVip()) {
                if (month_num > 0) {
                    startPicCapture();
                } else {
                    toast(getString(R.string.c_toast_overnum));
                }
            } else {
                if (all_num < 1) {
                    showScanLimitDialog();
                } else {
                    if (month_num < 1) {
                        toast(getString(R.string.c_toast_overnum));
                    } else {
                        startPicCapture();
                    }
                }
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }

    private void startPicCapture() {
        // Request code 101 is matched in onActivityResult; key_take_form 0 and the title go to the
        // capture screen as extras.
        Bundle bundle = new Bundle();
        bundle.putInt("key_take_form", 0);
        bundle.putString("key_title", "照片扫描仪");
        Intent intent = new Intent(PicScanCreateActivity.this,
                PicTakePictureActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 101);
    }

    private void showScanLimitDialog() {
        if (baseHitDialog1 == null) {
            baseHitDialog1 = new BaseHitDialog(mActivity,
                    "照片免费扫描次数不足，开通VIP后可无限制使用。",
                    "没兴趣", "去开通");
        }
        // Confirm opens the purchase dialog. Dismissing offers the VIP gift dialog only to users
        // who hold none of the four VIP flags.
        baseHitDialog1.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void determine() {
                baseHitDialog1.dialog.dismiss();
                LoginUtils.showBuyDialog(mActivity);
            }

            @Override
            public void cancel() {
                baseHitDialog1.dialog.dismiss();
                if (!LoginUtils.isVip()
                        && !LoginUtils.isYearVip()
                        && !LoginUtils.isMonthVip()
                        && !LoginUtils.isPermanentVip())
                    showVipDialog();
            }
        };
        baseHitDialog1.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 101 is handled. The extra data must be a non-empty
        // List, and its first item is forwarded as key_path_data with mode 0. PicScanActivity
        // casts that item to FileBean.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                Bundle bundle = new Bundle();
                bundle.putInt(PicScanActivity.key_from, 0);
                bundle.putSerializable(PicScanActivity.key_path_data, (Serializable) ((List) data.getSerializableExtra("data")).get(0));
                startActivity(PicScanActivity.class, bundle);
            }
        }
    }
}
