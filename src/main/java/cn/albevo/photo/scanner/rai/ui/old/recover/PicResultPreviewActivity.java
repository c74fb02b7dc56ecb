/*
 * Previews a processed photo next to its source and lets the user save it to the album. setData
 * reads the source code and a PicBean from the intent and decodes both images. It then scales the
 * source image to the processed image's size and shows the processed one; holding the right-hand
 * navigation text shows the source instead. It also reports the action to ApiService.update
 * through a LoadObserver. Saving runs a SaveTask observed by a SaveObserver. savedToAlbumView, the
 * success callback, sets the saved flag, which stops the exit prompt, then moves on to
 * PicResultActivity. onDestroy recycles both bitmaps and deletes both image files.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;
import cn.albevo.photo.scanner.rai.dialog.SharePopup;

import java.io.File;
import java.util.ArrayList;

import cn.albevo.photo.scanner.rai.view.PicResultPreviewView;
import cn.albevo.photo.scanner.rai.widget.BaseHitDialog;
import cn.albevo.photo.scanner.rai.presenter.LoadObserver;
import cn.albevo.photo.scanner.rai.presenter.PicResultPreviewPresenter;
import cn.albevo.photo.scanner.rai.presenter.SaveObserver;
import cn.albevo.photo.scanner.rai.presenter.SaveTask;

import com.blankj.utilcode.util.FileUtils;
import com.scanner.photo.app.shared.net.ApiService;
import com.scanner.photo.app.shared.util.RxSchedulers;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import common.app.storage.DateFormatUtils;

import io.reactivex.Observable;

import lib.app.photo.scanner.common.utils.ResultTransformer;

import pic.shartine.mobile.R;

/**
 * 图片结果预览界面
 */
public class PicResultPreviewActivity extends BaseActivity<PicResultPreviewPresenter>
    implements PicResultPreviewView {

  public static final String key_path_data = "key_path_data";
  public static final String key_from = "key_from";
  @BindView(R.id.iv_navigation_bar_left)
  public ImageView ivNavigationBarLeft;
  @BindView(R.id.tv_navigation_bar_center)
  public TextView tvNavigationBarCenter;
  @BindView(R.id.tv_tag)
  public TextView tvTag;
  @BindView(R.id.tv_navigation_bar_right)
  public TextView tvNavigationBarRight;
  @BindView(R.id.rl_navigation_bar)
  public RelativeLayout rlNavigationBar;
  @BindView(R.id.iv_crop)
  public ImageView ivCrop;
  @BindView(R.id.iv_cut)
  public ImageView ivCut;
  @BindView(R.id.tv_cut)
  public TextView tvCut;
  @BindView(R.id.iv_left90)
  public ImageView ivLeft90;
  @BindView(R.id.ll_container_edit_pic)
  public LinearLayout llContainerEditPic;
  @BindView(R.id.ll_container_share)
  public LinearLayout llContainerShare;
  @BindView(R.id.ll_container_save)
  public LinearLayout llContainerSave;
  /**
   * Filled by initData from the intent; its source and processed paths drive decoding, saving,
   * sharing and the file deletion in onDestroy.
   */
  public PicBean picBean;//图片信息
  public int from = 0;//图片来源
  public BaseHitDialog exitConfirmDialog;
  public String title = "";
  public BaseHitDialog saveConfirmDialog;
  public SharePopup sharePopup;
  /**
   * Stays false until savedToAlbumView runs; while false, the back key and the left icon ask for
   * confirmation before closing.
   */
  public boolean saved = false;
  public long time;

  @Override
  public int getView() {
    return R.layout.activity_pic_result_preview;
  }

  @Override
  public void initialization() {
    if (presenter == null) {
      presenter = new PicResultPreviewPresenter();
    }
  }

  @Override
  public void error() {

  }

  @Override
  public void onDestroy() {
    // A null picBean means the intent data was never read, so no bitmaps or files are touched;
    // otherwise both image files are deleted, and their paths are unusable after this screen
    // closes.
    if (picBean != null) {
      if (originalBitmap != null) {
        originalBitmap.recycle();
      }
      resultBitmap.recycle();
      FileUtils.delete(picBean.getSrcPicPath());
      FileUtils.delete(picBean.getOpPicPath());
    }
    super.onDestroy();

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes the key, so the default back handling does not also close the screen
    // while the exit dialog is showing.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      if (!saved) {
        showExitDialog();
        return true;
      }
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @OnClick({
      R.id.iv_navigation_bar_left,
      R.id.ll_container_save,
      R.id.ll_container_share})
  public void onViewClicked(View view) {
    switch ( view.getId() ) {
      case R.id.iv_navigation_bar_left:
        if (!saved) {
          showExitDialog();
        } else {
          finish();
        }
        break;
      case R.id.ll_container_save:
        showSaveDialog();
        break;
      case R.id.ll_container_share:
        // Shares the processed image file, not the source.
        showSharePopup(new File(picBean.getOpPicPath()));
        break;
      default:
        break;
    }
  }

  private void showExitDialog() {
    // Each dialog is created once and reused, but its callback is set again on every call.
    if (exitConfirmDialog == null) {
      exitConfirmDialog = new BaseHitDialog(mActivity,
          "照片还未保存，确认退出吗？",
          "取消",
          "确认");
    }
    exitConfirmDialog.callback = new BaseHitDialog.DialogCallback() {
      @Override
      public void cancel() {
        exitConfirmDialog.dialog.dismiss();
      }

      @Override
      public void determine() {
        exitConfirmDialog.dialog.dismiss();
        finish();
      }
    };
    exitConfirmDialog.show();
  }

  private void showSaveDialog() {
    if (saveConfirmDialog == null) {
      saveConfirmDialog = new BaseHitDialog(mActivity,
          "确认保存照片至相册吗？",
          "取消",
          "确认");
    }
    saveConfirmDialog.callback = new BaseHitDialog.DialogCallback() {
      @Override
      public void cancel() {
        saveConfirmDialog.dialog.dismiss();
      }

      @Override
      public void determine() {
        saveConfirmDialog.dialog.dismiss();
        // The processed image is the one saved.
        String opPicPath = picBean.getOpPicPath();
        String separator = File.separator;
        // 相册目录 DCIM 下的保存目录
        String saveDir = String.valueOf(Environment.getExternalStorageDirectory()) + separator
            + Environment.DIRECTORY_DCIM + separator + "照片扫描仪专家" + separator;
        presenter.view.toast("正在保存相册");
        SaveTask saveTask = new SaveTask(presenter, opPicPath, saveDir);
        // SaveTask supplies the emissions and SaveObserver receives them; the observer is also
        // passed to presenter.addSubscribe so the presenter tracks it.
        Observable observable = Observable.create(saveTask).compose(RxSchedulers.mainThread);
        SaveObserver observer = new SaveObserver(presenter, null);
        observable.subscribe(observer);
        presenter.addSubscribe(observer);
      }
    };
    saveConfirmDialog.show();
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public void setData() {
    StatusBarUtil.setStatusBarColor(mActivity, this.getWindow(), R.color.bg_camera,
        R.color.bg_app);
    initData();

    // initData must run first because picBean is read here.
    originalBitmap = DateFormatUtils.decodeBitmap(picBean.getSrcPicPath());
    // The processed bitmap's dimensions are the target for the next step, so both images fill
    // ivCrop the same way when swapped.
    resultBitmap = DateFormatUtils.decodeBitmap(picBean.getOpPicPath());

    //比例规整
    originalBitmap = scaleBitmap(originalBitmap, resultBitmap.getWidth(), resultBitmap.getHeight());

    ivCrop.setImageBitmap(resultBitmap);

    tvTag.setText(title + "后");
    // Touching this navigation text triggers the before/after comparison in onCompareTouch.
    tvNavigationBarRight.setOnTouchListener(this::onCompareTouch);

    PicResultPreviewPresenter presenter = this.presenter;
    // Maps the source to a report code: 0→112, 1→113, 2→114, 4→115, 5→116; any other value,
    // including 3, keeps the default 112.
    int typeCode = 112;
    if (from == 0) {              //扫描
      typeCode = 112;
    } else if (from == 1) {      //修复
      typeCode = 113;
    } else if (from == 2) { //上色
      typeCode = 114;
    } else if (from == 4) {
      typeCode = 115;
    } else if (from == 5) {
      typeCode = 116;
    }

    ApiService repository = presenter.repository;
    // The code is sent as a string, for example from = 2 sends "114", together with a count of 1.
    Observable observable = repository.update(String.valueOf(typeCode), 1)
        .compose(ResultTransformer.INSTANCE).compose(RxSchedulers.mainThread);
    LoadObserver observer = new LoadObserver(presenter, presenter.view, from, 1);
    observable.subscribe(observer);
    presenter.addSubscribe(observer);
  }

  public Bitmap originalBitmap;
  public Bitmap resultBitmap;

  /**
   * Returning true consumes every event, so the view receives the whole gesture. DOWN and MOVE
   * show the source image with a "前" label. UP and CANCEL restore the processed image with a "后"
   * label, so an interrupted gesture does not leave the source showing.
   */
  public boolean onCompareTouch(View view, MotionEvent motionEvent) {
    switch ( motionEvent.getAction() ) {
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_DOWN:
        tvTag.setText(title + "前");
        tvTag.setTextColor(Color.WHITE);
        ivCrop.setImageBitmap(originalBitmap);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        tvTag.setText(title + "后");
        tvTag.setTextColor(
            this.getResources().getColor(R.color.yellow_ffc600));
        ivCrop.setImageBitmap(resultBitmap);
        break;
      default:
        break;
    }
    return true;
  }

  /**
   * 比例规整
   */
  private Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
    // A null bitmap passes through as null.
    if (bitmap == null) {
      return null;
    }
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    Matrix matrix = new Matrix();
    // The width and height factors are independent. For example, 2000×1000 scaled to 1000×250 uses
    // 0.5 and 0.25, stretching the image to the target's aspect ratio. The false flag turns off
    // bilinear filtering.
    float scaleWidth = ( (float) width / w );
    float scaleHeight = ( (float) height / h );
    matrix.postScale(scaleWidth, scaleHeight);
    bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
    return bitmap;
  }

  public void setPicResultPreviewView1(String msg) {
    // Closes the screen only when the message equals this class's simple name.
    if (msg.equals("PicResultPreviewActivity")) {

      finish();
    }
  }

  //保存至相册成功
  @Override
  public void savedToAlbumView(String savePath) {
    // Set first, so no exit prompt can appear during the hand-off below.
    saved = true;
    //通知图库更新
    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
        Uri.fromFile(new File(savePath)));
    mActivity.sendBroadcast(scannerIntent);

    toast("保存至相册成功");
    Bundle bundle = new Bundle();
    // Passes the source value on to PicResultActivity under the same key.
    bundle.putInt("key_from", from);
    Intent intent = new Intent(this, PicResultActivity.class);
    intent.putExtras(bundle);
    startActivity(intent);
    finish();
  }


  private void initData() {
    //图片结果的bean
    from = getIntent().getExtras().getInt(key_from);
    picBean = (PicBean) getIntent().getExtras().getSerializable(key_path_data);

    if (from == 0) {              //扫描
      title = "扫描";
    } else if (from == 1) {      //修复
      title = "修复";
    } else if (from == 2) {      //上色
      title = "上色";
    }
  }

  private void showSharePopup(File file) {
    // The popup is created once; each call sets a new listener that captures the file given to it.
    if (sharePopup == null) {
      sharePopup = new SharePopup(mActivity);
    }
    sharePopup.listener = new SharePopup.OnShareClickListener() {
      @Override
      public void onShareWechat() {

      }

      @Override
      public void onShareCircle() {

      }

      @Override
      public void onShareQq() {
        ArrayList<File> files = new ArrayList<>();
        files.add(file);
      }

      @Override
      public void onShareQzone() {

      }

      @Override
      public void onShareMore() {

      }
    };

  }
}
