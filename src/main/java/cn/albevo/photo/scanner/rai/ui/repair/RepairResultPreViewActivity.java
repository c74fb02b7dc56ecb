/*
 * Shows a repaired photo beside its source, lets the user flip between the two, and saves the
 * repaired file to the album. setBundle reads keyFrom and a PicBean from the extras. The bean's
 * src path is decoded as the original bitmap, and its op path gives the repaired image. For
 * keyFrom 0 or 1 the repaired image is drawn with Glide and also decoded through a BitmapObserver;
 * for any other value it is decoded directly. A touch on the right navigation text toggles the
 * shown bitmap, and the save button leads through a confirm dialog to a SaveAlbumObserver.
 * savedToAlbumView then marks the photo saved and moves on to PicResultActivity.
 */
package cn.albevo.photo.scanner.rai.ui.repair;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;
import cn.albevo.photo.scanner.rai.dialog.SharePopup;
import cn.albevo.photo.scanner.rai.ui.old.recover.PicResultActivity;
import cn.albevo.photo.scanner.rai.widget.BaseHitDialog;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.scanner.photo.app.shared.util.RxSchedulers;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import common.app.storage.DateFormatUtils;

import io.reactivex.Observable;

import java.io.File;

import app.common.photo.mvp.core.contract.RepairResultPreViewView;
import app.common.photo.mvp.core.presenter.BitmapObserver;
import app.common.photo.mvp.core.presenter.FileSupplier;
import app.common.photo.mvp.core.presenter.PathSupplier;
import app.common.photo.mvp.core.presenter.RepairResultPreViewPresenter;
import app.common.photo.mvp.core.presenter.SaveAlbumObserver;

import pic.shartine.mobile.R;

@SuppressLint("NonConstantResourceId")
public class RepairResultPreViewActivity extends BaseActivity<RepairResultPreViewPresenter> implements RepairResultPreViewView {
    public ImageView ivCrop;
    public TextView tvNavigationBarCenter;
    public ImageView ivNavigationBarLeft;
    public TextView tvNavigationBarRight;
    public RelativeLayout rlNavigationBar;
    public ImageView ivLeft90;
    public ImageView ivCut;
    public TextView tvCut;
    public LinearLayout llContainerShare;
    public LinearLayout llContainerSave;
    public TextView tvTag;
    public LinearLayout llContainerEditPic;

    public SharePopup sharePopup;
    public BaseHitDialog exitConfirmDialog;
    public BaseHitDialog saveConfirmDialog;

    /**
     * Source mode from the launching intent. The values 0 and 1 take the Glide-plus-observer path
     * in setData, and any other value decodes the op image synchronously.
     */
    public int keyFrom = 0;
    public String title = "";
    public PicBean picBean;
    /**
     * originalBitmap comes from the src path. resultBitmap is filled either in setData or through
     * urlToBitmapView, and it stays null until one of them runs.
     */
    public Bitmap originalBitmap, resultBitmap;
    /**
     * Set only by savedToAlbumView. While it is false, the back button asks for confirmation
     * before leaving.
     */
    public boolean saved = false;
    /**
     * True while the repaired image is on screen, so the next tap switches to the original. It
     * starts true because setData shows the repaired image first.
     */
    private boolean isShowOriginal = true;


    @Override
    public void initialization() {
        // Keeps a presenter the base class may already have set, and creates one only when none
        // exists.
        if (presenter == null) {
            presenter = new RepairResultPreViewPresenter();
        }
        initView();
    }

    @Override
    public void error() {

    }

    /**
     * setData writes to ivCrop, tvTag and tvNavigationBarRight, so these lookups must already have
     * run when it is called.
     */
    private void initView() {
        tvTag = findViewById(R.id.tv_tag);
        tvNavigationBarRight = findViewById(R.id.tv_navigation_bar_right);
        tvNavigationBarCenter = findViewById(R.id.tv_navigation_bar_center);
        tvCut = findViewById(R.id.tv_cut);
        rlNavigationBar = findViewById(R.id.rl_navigation_bar);
        llContainerShare = findViewById(R.id.ll_container_share);
        llContainerSave = findViewById(R.id.ll_container_save);
        llContainerEditPic = findViewById(R.id.ll_container_edit_pic);
        ivNavigationBarLeft = findViewById(R.id.iv_navigation_bar_left);
        ivLeft90 = findViewById(R.id.iv_left90);
        ivCut = findViewById(R.id.iv_cut);
        ivCrop = findViewById(R.id.iv_crop);
    }

    @Override
    public void setData() {
        StatusBarUtil.setStatusBarColor(mActivity, getWindow(), R.color.bg_camera, R.color.bg_app);
        setBundle();
        // Decoded before the switch, so the toggle has an original to show whichever branch loads
        // the result.
        originalBitmap = DateFormatUtils.decodeBitmap(picBean.getSrcPicPath());
        switch (keyFrom) {
            case 0:
            case 1:
                // decode the processed image in the background and show it right away
                PathSupplier supplier = new PathSupplier(picBean.getOpPicPath());
                Observable source = Observable.create(supplier).compose(RxSchedulers.mainThread);
                BitmapObserver observer = new BitmapObserver(presenter, presenter.view);
                source.subscribe(observer);
                presenter.addSubscribe(observer);
                Glide.with(this).load(picBean.getOpPicPath()).into(ivCrop);
                break;
            default:
                resultBitmap = DateFormatUtils.decodeBitmap(picBean.getOpPicPath());
                ivCrop.setImageBitmap(resultBitmap);
                break;
        }
        // Consumes every touch event but toggles only on ACTION_UP. For DOWN or MOVE the left
        // operand is true, so the listener returns true without toggling. On UP it evaluates
        // setOnTouchClick, which also returns true.
        tvNavigationBarRight.setOnTouchListener((view, motionEvent) -> motionEvent.getAction() != MotionEvent.ACTION_UP || setOnTouchClick(view, motionEvent));
    }

    /**
     * Requires extras, and key_path_data must hold a PicBean because setData dereferences picBean
     * right after. A missing key_from reads as 0.
     */
    private void setBundle() {
        Bundle b = getIntent().getExtras();
        keyFrom = b.getInt("key_from");
        picBean = (PicBean) b.getSerializable("key_path_data");
    }

    @Override
    public void finishActivity(String path) {
        finish();
    }

    /**
     * Runs once the album save is reported. The media-scanner broadcast for the file lets gallery
     * apps list it. The result screen then opens with the same keyFrom, and this screen closes.
     */
    @Override
    public void savedToAlbumView(String path) {
        saved = true;
        mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        Toast.makeText(this, "保存至相册成功", Toast.LENGTH_LONG).show();
        Bundle b = new Bundle();
        b.putInt("key_from", keyFrom);
        Intent intent = new Intent(this, PicResultActivity.class);
        intent.putExtras(b);
        startActivity(intent);
        finish();
    }

    /**
     * The dialog is created once and reused, but its callback is reassigned on each call. Cancel
     * only dismisses; confirm dismisses and finishes without saving.
     */
    private void backDialog() {
        if (exitConfirmDialog == null)
            exitConfirmDialog = new BaseHitDialog(mActivity, "照片还未保存，确认退出吗？", "取消", "确认");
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

    /**
     * Uses the same reuse pattern as backDialog. On confirm, the op file is wrapped in a
     * FileSupplier, and the SaveAlbumObserver is registered with the presenter through
     * addSubscribe.
     */
    private void saveDialog() {
        if (saveConfirmDialog == null)
            saveConfirmDialog = new BaseHitDialog(mActivity, "确认保存照片至相册吗？", "取消", "确认");
        saveConfirmDialog.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void cancel() {
                saveConfirmDialog.dialog.dismiss();
            }

            @Override
            public void determine() {
                saveConfirmDialog.dialog.dismiss();
                // Only logs the DCIM directory path; the save itself uses the op path read below.
                LogUtils.dTag("devuser", "path -->" + Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM);
                String opPicPath = picBean.getOpPicPath();
                presenter.view.toast("正在保存相册");
                // save the processed image to the album in the background
                FileSupplier supplier = new FileSupplier(new File(opPicPath));
                Observable source = Observable.create(supplier).compose(RxSchedulers.mainThread);
                SaveAlbumObserver observer = new SaveAlbumObserver(presenter, null);
                source.subscribe(observer);
                presenter.addSubscribe(observer);
            }
        };
        saveConfirmDialog.show();
    }

    /**
     * Flips between the two bitmaps and updates the button text and the tag to match. Example:
     * from the initial state, a first tap shows originalBitmap with a white original tag, and a
     * second tap restores resultBitmap with the yellow effect tag. It returns true in both
     * branches, so the touch listener consumes the UP event.
     */
    public boolean setOnTouchClick(View view, MotionEvent motionEvent) {
        if (isShowOriginal) {
            isShowOriginal = false;
            tvNavigationBarRight.setText("显示恢复图");
            tvTag.setText(getString(R.string.original_image));
            tvTag.setTextColor(Color.WHITE);
            ivCrop.setImageBitmap(originalBitmap);
        } else {
            isShowOriginal = true;
            tvNavigationBarRight.setText("显示原图");
            tvTag.setText(getString(R.string.effect_image));
            tvTag.setTextColor(getResources().getColor(R.color.yellow_ffc600));
            ivCrop.setImageBitmap(resultBitmap);
        }
        return true;
    }

    /**
     * Stores the repaired bitmap for the toggle without changing what ivCrop shows; in modes 0 and
     * 1, Glide has already drawn that image.
     */
    @Override
    public void urlToBitmapView(Bitmap bitmap) {
        resultBitmap = bitmap;
    }


    /**
     * Back leaves directly only after a save; otherwise it goes through the exit confirmation.
     * Save always asks first.
     */
    @OnClick({R.id.iv_navigation_bar_left, R.id.ll_container_share, R.id.ll_container_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                if (!saved) backDialog();
                else finish();
                break;
            case R.id.ll_container_save:
                saveDialog();
                break;
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_repair_result_preview;
    }
}
