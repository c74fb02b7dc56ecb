/*
 * Drives a screen with a before/after CompareImageView that has a draggable split, three
 * selectable thumbnail rows and a submit button that calls a PicRepairCreatePresenter. Drags of
 * the split move tvAfterRepair so that it follows the split line. The view callbacks decide what
 * comes next: setPicRepairCreateView5 checks login and stored counts, then opens the file popup, a
 * limit dialog or a toast. setPicRepairCreateView3 shows a camera prompt whose confirm calls
 * submit again. Dialogs and the popup are built once and reused, and their callbacks are replaced
 * on each show.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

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

import common.app.storage.DateFormatUtils;

import java.io.Serializable;
import java.util.List;

import app.photo.scan.core.module.contract.PicRepairCreateView;
import app.photo.scan.core.module.presenter.PicRepairCreatePresenter;

import cn.albevo.photo.scanner.rai.util.LoginUtils;
import cn.albevo.photo.scanner.rai.widget.BaseHitDialog;

import com.blankj.utilcode.util.SizeUtils;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import picscan.core.app.base.common.dialog.SendVipDialog;

import pic.shartine.mobile.R;

public class PicRepairCreateActivity extends BaseActivity<PicRepairCreatePresenter> implements PicRepairCreateView {

  /**
   * These public fields are filled by PicRepairCreateActivity_ViewBinding and nulled by its
   * unbind, so they hold views only between those two points.
   */
  @BindView(R.id.btn_submit)
  public TextView btnSubmit;
  @BindView(R.id.iv_compare)
  public CompareImageView ivCompare;
  @BindView(R.id.iv_img1)
  public ImageView ivImg1;
  @BindView(R.id.iv_img2)
  public ImageView ivImg2;
  @BindView(R.id.iv_img3)
  public ImageView ivImg3;
  @BindView(R.id.iv_navigation_bar_left)
  public ImageView ivNavigationBarLeft;
  @BindView(R.id.iv_sanjiao1)
  public ImageView ivSanjiao1;
  @BindView(R.id.iv_sanjiao2)
  public ImageView ivSanjiao2;
  @BindView(R.id.iv_sanjiao3)
  public ImageView ivSanjiao3;
  @BindView(R.id.rl_navigation_bar)
  public RelativeLayout rlNavigationBar;
  @BindView(R.id.tv_after_repair)
  public TextView tvAfterRepair;
  @BindView(R.id.tv_navigation_bar_center)
  public TextView tvNavigationBarCenter;
  @BindView(R.id.tv_navigation_bar_right)
  public TextView tvNavigationBarRight;

  /**
   * Each of these is created on first use and then kept; its callback or listener is reassigned on
   * every show.
   */
  public BaseHitDialog baseHitDialog1;
  public BaseHitDialog cameraPermissionDialog;
  public FileSelectPopup fileSelectPopup;
  public SendVipDialog sendVipDialog;

  @Override
  public void initialization() {
    if (presenter == null) {
      presenter = new PicRepairCreatePresenter();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result reaches the popup, and only after showFileSelectPopup has created
    // it; other results are dropped.
    if (resultCode == RESULT_OK && fileSelectPopup != null) {
      fileSelectPopup.handleResult(data);
    }
  }

  @OnClick({
          R.id.iv_navigation_bar_left,
          R.id.ll_img1,
          R.id.ll_img2,
          R.id.ll_img3,
          R.id.btn_submit,
  })
  public void onViewClicked(View v) {
    // 不响应连点
    if (jianGeTime()) {
      return;
    }
    // Each thumbnail row resets ivCompare to the same resource pair before highlighting. Back
    // finishes the screen, and submit defers to the presenter.
    switch (v.getId()) {
      case R.id.ll_img1:
        ivCompare.setResources(R.mipmap.ic_return, R.mipmap.ic_return);
        highlightSelectedItem(ivSanjiao1, ivImg1);
        break;
      case R.id.ll_img2:
        ivCompare.setResources(R.mipmap.ic_return, R.mipmap.ic_return);
        highlightSelectedItem(ivSanjiao2, ivImg2);
        break;
      case R.id.ll_img3:
        ivCompare.setResources(R.mipmap.ic_return, R.mipmap.ic_return);
        highlightSelectedItem(ivSanjiao3, ivImg3);
        break;
      case R.id.iv_navigation_bar_left:
        finish();
        break;
      case R.id.btn_submit:
        presenter.submit();
        break;
    }
  }

  @Override
  public void setData() {
    StatusBarUtil.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
    tvNavigationBarCenter.setText("照片修复");

    // Each drag reports the new split x coordinate, and setAfterRepairMargin turns it into the
    // label's start margin.
    ivCompare.setDragMoveListener(new CompareImageView.OnDragMoveListener() {
      @Override
      public void onDragMoveListener(float splitX) {
        setAfterRepairMargin(splitX);
      }
    });
    // Sets the starting label position from ivCompare's own split value 200 ms later, before any
    // drag has occurred.
    tvAfterRepair.postDelayed(new Runnable() {
      @Override
      public void run() {
        adjustAfterRepairMargin();
      }
    }, 200);
  }

  private void highlightSelectedItem(ImageView selectedImageView, ImageView selectedLayout) {
    // All three markers and backgrounds are reset before the chosen pair is set, so exactly one
    // row shows as selected, whatever was selected before.
    ivSanjiao1.setVisibility(View.INVISIBLE);
    ivSanjiao2.setVisibility(View.INVISIBLE);
    ivSanjiao3.setVisibility(View.INVISIBLE);

    ivImg1.setBackgroundResource(R.color.bg_app);
    ivImg2.setBackgroundResource(R.color.bg_app);
    ivImg3.setBackgroundResource(R.color.bg_app);

    selectedImageView.setVisibility(View.VISIBLE);
    selectedLayout.setBackgroundResource(R.color.green_00C188);
  }

  // 根据拖动位置调整 tvAfterRepair 的起始边距
  public void setAfterRepairMargin(float splitX) {
    // The cast requires tvAfterRepair's parent to be a RelativeLayout. Example: splitX 300.7, with
    // dp2px(10f) returning 30, gives (int) 330.7 = 330 px of start margin.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvAfterRepair.getLayoutParams();
    layoutParams.setMarginStart((int) (splitX + SizeUtils.dp2px(10f)));
    tvAfterRepair.setLayoutParams(layoutParams);
  }

  public void adjustAfterRepairMargin() {
    // 获取 tvAfterRepair 的布局参数
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvAfterRepair.getLayoutParams();
    // Uses the same 10 dp offset rule as setAfterRepairMargin, but reads the integer split
    // position from ivCompare instead of a drag value.
    int marginStart = ivCompare.getSplitX();
    // 设置 margin 为 oldReswidth + 10dp
    layoutParams.setMarginStart(marginStart + SizeUtils.dp2px(10f));
    // 重新布局
    tvAfterRepair.setLayoutParams(layoutParams);
  }

  @Override
  public void error() {
  }

  // 打开图片扫描界面
  public void openPicScan(List pathList) {
    // Only the first selected entry is forwarded, cast to Serializable under key_path_data with
    // key_from set to 1. A list that DateFormatUtils.isEmpty reports as empty starts nothing.
    if (!DateFormatUtils.isEmpty(pathList)) {
      Bundle bundle = new Bundle();
      bundle.putInt("key_from", 1);
      bundle.putSerializable("key_path_data", (Serializable) pathList.get(0));
      startActivity(PicScanActivity.class, bundle);
    }
  }

  // 显示修复免费次数不足的dialog
  private void showRepairLimitDialog() {
    if (baseHitDialog1 == null) {
      baseHitDialog1 = new BaseHitDialog(mActivity, "照片免费修复次数不足，开通VIP后可无限制使用。", "没兴趣", "去开通");
    }
    // determine closes the dialog and opens the purchase dialog. cancel closes it and, when none
    // of the four VIP checks is true, follows with the SendVipDialog from showDialog.
    baseHitDialog1.callback = new BaseHitDialog.DialogCallback() {
      @Override
      public void determine() {
        baseHitDialog1.dialog.dismiss();
        LoginUtils.showBuyDialog(PicRepairCreateActivity.this);
      }

      @Override
      public void cancel() {
        baseHitDialog1.dialog.dismiss();
        if (!LoginUtils.isSvip() && !LoginUtils.isVip() && !LoginUtils.isLifetimeVip() && !LoginUtils.isMonthVip()) {
          // 是否展示 权益不足提示框
          PicRepairCreateActivity.this.showDialog();
        }
      }
    };
    baseHitDialog1.show();
  }

  // 显示文件选择框
  private void showFileSelectPopup() {
    if (fileSelectPopup == null) {
      // Title and take-form settings are applied only on creation. The listener is reassigned each
      // time and passes the selected FileBean list to openPicScan.
      fileSelectPopup = new FileSelectPopup(this, 1);
      fileSelectPopup.titleView.setText("请选择要修复的照片");
      fileSelectPopup.takeFormType = 1;
      fileSelectPopup.title = "照片修复";
    }
    fileSelectPopup.listener = new FileSelectPopup.OnFileSelectListener() {
      @Override
      public void onClick(List<FileBean> list) {
        openPicScan(list);
      }
    };
    fileSelectPopup.showPopupWindow();
  }

  public void setPicRepairCreateView1(String message) {
    // Finishes only when the message equals this class's simple name, PicRepairCreateActivity; any
    // other text is ignored.
    if (message.equals(PicRepairCreateActivity.class.getSimpleName())) {
      finish();
    }
  }

  public void setPicRepairCreateView2(String message) {
    // Both branches end by refreshing user info; a non-empty message is first placed on the
    // clipboard as plain text with an empty label.
    if (TextUtils.isEmpty(message)) {
      // 刷新用户信息
      LoginUtils.refreshUserInfo(mActivity);
    } else {
      // 复制到剪切板
      ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
      ClipData mClipData = ClipData.newPlainText("", message);
      cm.setPrimaryClip(mClipData);
      // 刷新用户信息
      LoginUtils.refreshUserInfo(mActivity);
    }
  }

  public void showCameraPermissionDialog() {
    if (cameraPermissionDialog == null) {
      cameraPermissionDialog = new BaseHitDialog(mActivity, getString(R.string.permission_camera), "取消", "好的");
    }

    cameraPermissionDialog.callback = new BaseHitDialog.DialogCallback() {
      @Override
      public void determine() {
        cameraPermissionDialog.dialog.dismiss();
        presenter.submit();
      }

      @Override
      public void cancel() {
        cameraPermissionDialog.dialog.dismiss();
      }
    };
    cameraPermissionDialog.show();
  }

  @Override
  public void setPicRepairCreateView3() {
    showCameraPermissionDialog();
  }

  public void setPicRepairCreateView4() {

  }

  @Override
  public void setPicRepairCreateView5() {
    // 校验用户登陆以及照片修复的VIP权益
    if (LoginUtils.isLoggedIn()) {
      // 获取VIP权益剩余次数
      int monthPicRepair = (int) DateFormatUtils.get("type_month_pic_repair", 0);
      // 获取免费次数
      int freePicRepair = (int) DateFormatUtils.get("type_pic_repair", 0);

      // 判断包月用户
      if (LoginUtils.isMonthVip()) {
        // A month VIP needs only monthPicRepair above 0 to reach the popup.
        if (monthPicRepair > 0) {
          showFileSelectPopup();
        } else {
          toast(getString(R.string.c_toast_overnum));
        }

      } else {
        // For other users both counts matter. freePicRepair 0 shows the limit dialog.
        // freePicRepair 2 with monthPicRepair 0 shows the over-number toast. Only when both are at
        // least 1 does the popup open.
        if (freePicRepair < 1) {
          // 展示修复次数不足dialog
          showRepairLimitDialog();
        } else if (monthPicRepair < 1) {
          toast(getString(R.string.c_toast_overnum));
        } else {
          // 进入选择图片界面
          showFileSelectPopup();
        }
      }

    } else {
      // 跳转登录界面
      startActivity(LoginActivity.class);
    }
  }

  // 是否展示 权益不足提示框
  private void showDialog() {
    if (sendVipDialog == null) {
      sendVipDialog = new SendVipDialog(mActivity);
    }
    // OnClick closes the dialog and finishes the activity. confirm sends a logged-out user to
    // login with a toast; otherwise it submits again, calls switchNightMode(true), records the
    // current time with setTime1 and refreshes user info.
    sendVipDialog.callback = new SendVipDialog.Callback() {
      @Override
      public void OnClick() {
        // 关闭dialog
        sendVipDialog.dialog.dismiss();
        finish();
      }

      @Override
      public void confirm() {
        // 关闭dialog
        sendVipDialog.dialog.dismiss();

        if (!LoginUtils.isLoggedIn()) {
          toast(getString(R.string.c_toast_login_send_vip));
          startActivity(LoginActivity.class);
        } else {
          presenter.submit();
          switchNightMode(true);
          setTime1(System.currentTimeMillis());
          LoginUtils.refreshUserInfo(mActivity);
        }
      }
    };
    sendVipDialog.dialog.show();
  }

  @Override
  public int getView() {
    return R.layout.activity_pic_repair_create;
  }
}
