/*
 * Drives the photo-colouring entry screen. A CompareImageView has a draggable split that a label
 * follows. Three thumbnails act as a single-choice selector, and submit asks the presenter for
 * permission. The presenter answers through the PicAddColorView callbacks. setPicAddColorView5
 * checks login, VIP state and stored counts before opening the file picker. setPicAddColorView3
 * shows a camera-permission dialog that repeats the request. setPicAddColorView2 copies a saved
 * path to the clipboard. A picked file returns through onActivityResult into FileSelectPopup,
 * whose listener sends the first path to PicScanActivity. Dialogs and the popup are created lazily
 * and reused.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;
import cn.albevo.photo.scanner.rai.dialog.FileSelectPopup;
import cn.albevo.photo.scanner.rai.ui.auth.LoginActivity;
import cn.albevo.photo.scanner.rai.widget.CompareImageView;

import java.io.Serializable;
import java.util.List;

import com.photo.scanner.app.core.contract.PicAddColorView;
import com.photo.scanner.app.core.presenter.PicAddColorPresenter;
import com.photo.scanner.app.core.presenter.PicAddColorObserver;

import cn.albevo.photo.scanner.rai.util.LoginUtils;
import cn.albevo.photo.scanner.rai.widget.BaseHitDialog;

import com.blankj.utilcode.util.SizeUtils;
import com.scanner.photo.app.shared.util.RxSchedulers;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import common.app.storage.DateFormatUtils;

import io.reactivex.Observable;

import lib.app.photo.scanner.common.utils.ResultTransformer;

import picscan.core.app.base.common.dialog.SendVipDialog;

import pic.shartine.mobile.R;

/**
 * 照片上色创建界面
 *
 */
public class PicAddColorCreateActivity extends BaseActivity<PicAddColorPresenter> implements PicAddColorView {

    @BindView(R.id.rl_navigation_bar)
    public RelativeLayout rlNavigationBar;
    @BindView(R.id.iv_navigation_bar_left)
    public ImageView ivNavigationBarLeft;
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.tv_navigation_bar_right)
    public TextView tvNavigationBarRight;
    @BindView(R.id.iv_compare)
    public CompareImageView ivCompare;
    @BindView(R.id.iv_sanjiao1)
    public ImageView ivSanjiao1;
    @BindView(R.id.iv_img1)
    public ImageView ivImg1;
    @BindView(R.id.iv_sanjiao2)
    public ImageView ivSanjiao2;
    @BindView(R.id.iv_img2)
    public ImageView ivImg2;
    @BindView(R.id.iv_sanjiao3)
    public ImageView ivSanjiao3;
    @BindView(R.id.iv_img3)
    public ImageView ivImg3;
    @BindView(R.id.tv_after_repair)
    public TextView tvAfterRepair;
    @BindView(R.id.btn_submit)
    public TextView btnSubmit;

    @Override
    public int getView() {
        return R.layout.activity_pic_add_color;
    }

    @Override
    public void initialization() {
        if (presenter == null) {
            presenter = new PicAddColorPresenter();
        }
    }

    @Override
    public void setData() {
        StatusBarUtil.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
        tvNavigationBarCenter.setText("照片上色");
        // Each drag reports the new left position, and the label is moved to follow it.
        ivCompare.setDragMoveListener(new CompareImageView.OnDragMoveListener() {
            @Override
            public void onDragMoveListener(float dragMoveLeft) {
                adjustAfterRepairMargin(dragMoveLeft);
            }
        });

        // Deferred 200 ms instead of running inside setData. The margin is taken from
        // ivCompare.getSplitX() at that later moment.
        tvAfterRepair.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetAfterRepairMargin();
            }
        }, 200);
    }

    @Override
    public void error() {

    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.btn_submit,
            R.id.ll_img1, R.id.ll_img2, R.id.ll_img3})
    public void onViewClicked(View view) {
        if (jianGeTime()) return;
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.ll_img1:
                // Every thumbnail sets the same resource on both sides of ivCompare before the
                // highlight moves.
                ivCompare.setResources(R.mipmap.ic_return, R.mipmap.ic_return);
                selectThumbnail(ivSanjiao1, ivImg1);
                break;
            case R.id.ll_img2:
                ivCompare.setResources(R.mipmap.ic_return, R.mipmap.ic_return);
                selectThumbnail(ivSanjiao2, ivImg2);
                break;
            case R.id.ll_img3:
                ivCompare.setResources(R.mipmap.ic_return, R.mipmap.ic_return);
                selectThumbnail(ivSanjiao3, ivImg3);
                break;
            case R.id.btn_submit:
                // Submit only asks the presenter for permission. The picker is opened from
                // setPicAddColorView5, not from here.
                presenter.requestPermission();
                break;
        }
    }

    /**
     * All three markers and backgrounds are reset before the given pair is highlighted, so only
     * one thumbnail is marked at a time. The arguments must be a matching marker and image pair.
     */
    private void selectThumbnail(ImageView ivSanjiao, ImageView ivImg) {
        ivSanjiao1.setVisibility(View.INVISIBLE);
        ivSanjiao2.setVisibility(View.INVISIBLE);
        ivSanjiao3.setVisibility(View.INVISIBLE);
        ivImg1.setBackgroundResource(R.color.bg_app);
        ivImg2.setBackgroundResource(R.color.bg_app);
        ivImg3.setBackgroundResource(R.color.bg_app);
        ivSanjiao.setVisibility(View.VISIBLE);
        ivImg.setBackgroundResource(R.color.green_00C188);
    }

    //图片拖动时，动态调整文字的位置
    public void adjustAfterRepairMargin(float dragMoveLeft) {
        // The cast requires tvAfterRepair to sit inside a RelativeLayout. Any other parent would
        // throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvAfterRepair.getLayoutParams();
        // The margin is the drag position plus 10dp, cut to int. For example, if 10dp is 30px, a
        // dragMoveLeft of 120.7 gives (int) 150.7 = 150.
        params.setMarginStart((int) (dragMoveLeft + SizeUtils.dp2px(10.0F)));
        tvAfterRepair.setLayoutParams(params);
    }

    public void resetAfterRepairMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvAfterRepair.getLayoutParams();
        int splitX = ivCompare.getSplitX();
        // Uses the same offset as the drag case, but starts from ivCompare.getSplitX() instead
        // of a drag position.
        params.setMarginStart(SizeUtils.dp2px(10.0F) + splitX);
        tvAfterRepair.setLayoutParams(params);
    }

    @Override
    public void setPicAddColorView1(String m) {
        // Only a message equal to PicRepairCreateActivity's simple class name closes this screen,
        // and any other value is ignored. A null m throws NullPointerException.
        if (m.equals(PicRepairCreateActivity.class.getSimpleName()))
            finish();
    }

    @Override
    public void setPicAddColorView2(String savePath) {
        // A null or empty path skips the clipboard, but both branches still end by refreshing user
        // info.
        if (TextUtils.isEmpty(savePath)) {
            LoginUtils.refreshUserInfo(mActivity);
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The path is copied as plain text with an empty label, replacing the previous clip.
        cmb.setPrimaryClip(ClipData.newPlainText("", savePath));
        LoginUtils.refreshUserInfo(mActivity);
    }

    @Override
    public void setPicAddColorView3() {
        showCameraPermissionDialog();
    }

    public void setPicAddColorView4() {

    }

    @Override
    public void setPicAddColorView5() {
        // Month VIPs only need piccount above 0. Everyone else first needs picnum of at least 1,
        // or the over-limit dialog opens, and then piccount of at least 1. For example, picnum 2
        // with piccount 0 shows the over-number toast. picnum 0 opens the dialog whatever piccount
        // is. Logged-out users go to login.
        if (LoginUtils.isLoggedIn()) {
            int piccount = (int) DateFormatUtils.get("type_month_pic_add_color", 0);
            int picnum = (int) DateFormatUtils.get("type_pic_add_color", 0);
            if (LoginUtils.isMonthVip()) {
                if (piccount > 0) {
                    showFileSelectPopup();
                } else {
                    toast(getString(R.string.c_toast_overnum));
                }
            } else {
                if (picnum < 1) {
                    showOverLimitDialog();
                } else {
                    if (piccount < 1) {
                        toast(getString(R.string.c_toast_overnum));
                    } else {
                        showFileSelectPopup();
                    }
                }
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }

    public SendVipDialog sendVipDialog;

    private void showSendVipDialog() {
        // The dialog is made once, but the callback is replaced on every call.
        if (sendVipDialog == null) {
            sendVipDialog = new SendVipDialog(mActivity);
        }
        sendVipDialog.callback = new SendVipDialog.Callback() {
            @Override
            public void OnClick() {
                // Declining closes the whole screen, not just the dialog.
                sendVipDialog.dialog.dismiss();
                finish();
            }

            @Override
            public void confirm() {
                sendVipDialog.dialog.dismiss();
                // Logged-out users get a toast and are sent to login, and no request is made.
                if (!LoginUtils.isLoggedIn()) {
                    toast(getString(R.string.c_toast_login_send_vip));
                    startActivity(LoginActivity.class);
                    return;
                }
                PicAddColorPresenter colorPresenter = presenter;
                // The sendVip call passes through ResultTransformer and then
                // RxSchedulers.mainThread. The observer is handed to the presenter's addSubscribe
                // after subscribing.
                Observable flowable = colorPresenter.dataManager.sendVip()
                        .compose(ResultTransformer.INSTANCE)
                        .compose(RxSchedulers.mainThread);
                PicAddColorObserver observer = new PicAddColorObserver(colorPresenter, null);
                flowable.subscribe(observer);
                colorPresenter.addSubscribe(observer);
                // These steps run right after subscribing, without waiting for the sendVip result.
                switchNightMode(true);
                setTime1(System.currentTimeMillis());
                LoginUtils.refreshUserInfo(mActivity);
            }
        };
        sendVipDialog.dialog.show();
    }

    /**
     * 超过限制 弹窗
     */
    public BaseHitDialog baseHitDialog2;

    private void showOverLimitDialog() {
        if (baseHitDialog2 == null) {
            baseHitDialog2 = new BaseHitDialog(mActivity,
                    "照片免费上色次数不足，开通VIP后可无限制使用。",
                    "没兴趣", "去开通");
        }
        baseHitDialog2.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void cancel() {
                baseHitDialog2.dialog.dismiss();
                // The gift dialog is offered only to users who hold none of the four VIP kinds.
                if (LoginUtils.isVip() || LoginUtils.isSuperVip() || LoginUtils.isLifetimeVip() || LoginUtils.isMonthVip())
                    return;
                showSendVipDialog();
            }

            @Override
            public void determine() {
                baseHitDialog2.dialog.dismiss();
                // Confirming hands off to LoginUtils.showBuyDialog with this activity.
                LoginUtils.showBuyDialog(PicAddColorCreateActivity.this);
            }
        };
        baseHitDialog2.show();
    }

    /**
     * 相机权限申请 弹窗
     */
    public BaseHitDialog cameraPermissionDialog;

    public void showCameraPermissionDialog() {
        if (cameraPermissionDialog == null) {
            cameraPermissionDialog = new BaseHitDialog(mActivity, getString(R.string.permission_camera), "取消", "好的");
        }
        // The callback is reattached on every show. Choosing OK repeats the same
        // presenter.requestPermission call that submit makes.
        cameraPermissionDialog.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void cancel() {
                cameraPermissionDialog.dialog.dismiss();
            }

            @Override
            public void determine() {
                cameraPermissionDialog.dialog.dismiss();
                presenter.requestPermission();
            }
        };
        cameraPermissionDialog.show();
    }

    /**
     * 文件选择
     */
    public FileSelectPopup fileSelectPopup;
    //选择结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is forwarded, and only once showFileSelectPopup has created
        // fileSelectPopup.
        if (resultCode == Activity.RESULT_OK && fileSelectPopup != null)
            fileSelectPopup.handleResult(data);
    }

    //选择完回掉结果
    public void onFilesSelected(List paths) {
        // When DateFormatUtils.isEmpty reports the list empty, nothing starts. Otherwise only the
        // first path is sent, with key_from 2. That element is cast to Serializable, so it must
        // implement it.
        if (!DateFormatUtils.isEmpty(paths)) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_from", 2);
            bundle.putSerializable("key_path_data", (Serializable) paths.get(0));
            startActivity(PicScanActivity.class, bundle);
        }
    }

    private void showFileSelectPopup() {
        if (fileSelectPopup == null) {
            // Title, takeFormType and title are applied only when the popup is first made. The
            // listener below is reattached on every call.
            fileSelectPopup = new FileSelectPopup(this, 1);
            fileSelectPopup.titleView.setText("请选择要上色的照片");
            fileSelectPopup.takeFormType = 2;
            fileSelectPopup.title = "照片上色";
        }
        fileSelectPopup.listener = new FileSelectPopup.OnFileSelectListener() {
            @Override
            public void onClick(List<FileBean> paths) {
                PicAddColorCreateActivity.this.onFilesSelected(paths);
            }
        };
        fileSelectPopup.showPopupWindow();
    }
}
