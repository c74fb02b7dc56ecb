/*
 * Lets the user adjust a four-corner crop frame on a photo and then submit it for scanning, repair
 * or colouring. setData reads the intent through setBundle and decodes the image at its path. It
 * then either applies saved corners or asks the presenter to detect them, and results come back
 * through cropPointsView, rotatedView and croppedView. Rotation and cropping run as RxJava streams
 * composed with RxSchedulers.mainThread, and each subscriber is registered with the presenter's
 * addDisposable. The image file at imagePath is deleted in onDestroy.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;
import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;
import cn.albevo.photo.scanner.rai.core.bean.other.RotateBean;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.scanner.photo.app.shared.util.RxSchedulers;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import common.app.storage.DateFormatUtils;

import java.util.Objects;

import picscan.core.app.base.common.contract.PicScanView;
import picscan.core.app.base.common.dialog.SendVipDialog;
import picscan.core.app.base.common.presenter.PicScanPresenter;
import picscan.core.app.base.common.presenter.RotateTask;
import picscan.core.app.base.common.presenter.RotateSubscriber;
import picscan.core.app.base.common.presenter.ConfirmSubscriber;
import picscan.core.app.base.common.presenter.CropTask;
import cn.albevo.photo.scanner.rai.util.LoginUtils;
import cn.albevo.photo.scanner.rai.widget.BaseHitDialog;

import io.reactivex.Observable;

import me.pqpo.smartcropperlib.view.CropImageView;

import pic.shartine.mobile.R;

public class PicScanActivity extends BaseActivity<PicScanPresenter> implements PicScanView {

    /**
     * Extra keys: key_from holds the int mode and key_path_data the serializable item; croppedView
     * reuses both when it starts the preview screen.
     */
    public static final String key_from = "key_from";
    public static final String key_path_data = "key_path_data";
    @BindView(R.id.iv_navigation_bar_left)
    public ImageView ivNavigationBarLeft;
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.rl_navigation_bar)
    public RelativeLayout rlNavigationBar;
    @BindView(R.id.iv_crop)
    public CropImageView ivCrop;
    @BindView(R.id.iv_ts)
    public ImageView ivTs;
    @BindView(R.id.tv_ts)
    public TextView tvTs;
    @BindView(R.id.ll_container_ts)
    public LinearLayout llContainerTs;
    @BindView(R.id.iv_left90)
    public ImageView ivLeft90;
    @BindView(R.id.ll_container_left90)
    public LinearLayout llContainerLeft90;
    @BindView(R.id.iv_cut)
    public ImageView ivCut;
    @BindView(R.id.tv_cut)
    public TextView tvCut;
    @BindView(R.id.ll_container_edit_pic)
    public LinearLayout llContainerEditPic;
    @BindView(R.id.ll_container_submit)
    public LinearLayout llContainerSubmit;
    /**
     * Mode read from key_from; setBundle maps 0, 1 and 2 to a title and counter keys, and any
     * other value keeps the defaults below.
     */
    public int keyFromValue = 0;

    /**
     * Each toggle tap passes the negation of this flag to allSelect, so starting from true the
     * first tap enters select-all mode.
     */
    public boolean isNotAllSelect = true;
    public Bitmap cropBitmap, submitBitmap;//cropBitmap进行调节和切割，submitBitmap进行最终旋转提交
    /**
     * setBundle replaces these four empty slots with the result of parsePoints, which setData then
     * tests for null or zero length.
     */
    public Point[] points = new Point[4];
    public SendVipDialog sendVipDialog;
    public BaseHitDialog cropConfirmDialog;
    public String imagePath;
    public String title = "";
    /**
     * Counter keys chosen per mode in setBundle; these defaults match mode 0.
     */
    public String type_pic_scan = "type_pic_scan";
    public String type_month_pic_scan = "type_month_pic_scan";

    @Override
    public int getView() {
        return R.layout.activity_pic_scan;
    }

    /**
     * setBundle must run first, since it assigns both bitmaps and points. Without saved corners,
     * detection is requested; otherwise the saved corners are applied straight to the shown
     * bitmap.
     */
    @Override
    public void setData() {
        StatusBarUtil.setStatusBarColor(mActivity, getWindow(), R.color.bg_camera, R.color.bg_app);
        setBundle();
        ivCrop.setImageBitmap(submitBitmap);
        if (points == null || points.length == 0) {
            presenter.scanCropPoints(submitBitmap);
            ivCrop.setImageToCrop(cropBitmap);
        } else {
            ivCrop.setCropPoints(points);
        }
    }

    /**
     * The extras and the key_path_data item are dereferenced without checks; a missing key_from
     * reads as 0, which is scan mode.
     */
    private void setBundle() {
        Bundle extras = getIntent().getExtras();
        keyFromValue = extras.getInt(key_from);
        FileBean data = (FileBean) extras.getSerializable(key_path_data);
        imagePath = data.getSrcImgPath();
        points = LoginUtils.parsePoints(data.getCrop4PointsJson());
        // Both fields start as the same Bitmap object and only diverge once rotatedView replaces
        // cropBitmap.
        cropBitmap =
                submitBitmap = DateFormatUtils.decodeBitmap(imagePath);
        // Example: mode 1 gives the repair title and the keys type_pic_repair and
        // type_month_pic_repair.
        if (keyFromValue == 0) {
            title = "扫描";
            type_pic_scan = "type_pic_scan";
            type_month_pic_scan = "type_month_pic_scan";
        } else if (keyFromValue == 1) {
            title = "修复";
            type_pic_scan = "type_pic_repair";
            type_month_pic_scan = "type_month_pic_repair";
        } else if (keyFromValue == 2) {
            title = "上色";
            type_pic_scan = "type_pic_add_color";
            type_month_pic_scan = "type_month_pic_add_color";
        }
    }

    @Override
    public void initialization() {
        if (null == presenter) {
            presenter = new PicScanPresenter();
        }
    }

    @Override
    public void error() {

    }

    @Override
    public void rotatedView(RotateBean rotateBean) {
        // The view shows the presenter's rotated bitmap, while submitBitmap is decoded again from
        // imagePath, so the later crop uses whatever that file holds at this point.
        cropBitmap = rotateBean.getOpBitmap();
        ivCrop.setImageBitmap(cropBitmap);
        submitBitmap = DateFormatUtils.decodeBitmap(imagePath);
        ivCrop.setCropPoints(rotateBean.getCropPoints());
    }

    @Override
    public void cropPointsView(Point[] pointsCrop) {
        // Hands the image to the view again before setting the detected corners, and relabels the
        // toggle so its next tap offers select-all.
        ivCrop.setImageToCrop(cropBitmap);
        tvTs.setText(
                "全选");
        ivTs.setImageResource(R.mipmap.p_ic_op_nots);
        ivCrop.setCropPoints(pointsCrop);
    }

    public void setPicScanView3(PicBean picBean) {
    }

    @Override
    public void croppedView(PicBean picBean) {
        // Finishing after starting the preview removes this screen from back navigation and runs
        // onDestroy, which deletes the source file.
        Bundle bundle = new Bundle();
        bundle.putInt(key_from, keyFromValue);
        bundle.putSerializable(key_path_data, picBean);
        startActivity(PicResultPreviewActivity.class, bundle);
        finish();
    }

    public void setPicScanView5(String t) {
        // Only a tag equal to this class's simple name closes the screen.
        if (t.equals(PicScanActivity.class.getSimpleName())) {
            finish();
        }
    }

    public void setPicScanView6(String path_user_pic) {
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

    @Override
    public void onDestroy() {
        // The file is deleted before superclass teardown, whether or not a crop was submitted.
        FileUtils.delete(imagePath);
        super.onDestroy();
    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.ll_container_left90, R.id.ll_container_submit, R.id.ll_container_ts, R.id.ll_container_edit_pic})
    public void onViewClicked(View view) {
        if (!jianGeTime()) {
            switch (view.getId()) {
                case R.id.iv_navigation_bar_left://返回
                    finish();
                    break;
                case R.id.ll_container_left90://旋转90
                    // Shows a tip dialog, then runs RotateTask on the crop view and image path;
                    // addDisposable lets the presenter dispose the subscriber.
                    presenter.view.showIsCancelQMUITipDialog();
                    RotateTask rotateTask = new RotateTask(presenter, ivCrop, imagePath);
                    Observable rotateObservable = Observable.create(rotateTask).compose(RxSchedulers.mainThread);
                    RotateSubscriber rotateSubscriber = new RotateSubscriber(presenter, presenter.view);
                    rotateObservable.subscribe(rotateSubscriber);
                    presenter.addDisposable(rotateSubscriber);
                    break;
                case R.id.ll_container_ts://全选/自动
                    allSelect(!isNotAllSelect);
                    break;
                case R.id.ll_container_submit://最后提交
                    confirm();
                    break;
            }
        }
    }

    /**
     * 在本地旋转90度并保存图片
     */
    private void rotateLeft90() {
        // Corners are flattened as x0, y0 through x3, y3 and rotated using the width and height of
        // the bitmap from before rotation. Exceptions are only printed, so a failure part-way can
        // leave the view rotated while the file is unchanged.
        try {
            Bitmap bitmap = ivCrop.getBitmap();
            cropBitmap = DateFormatUtils.rotateBitmap(90, bitmap);
            submitBitmap = DateFormatUtils.rotateBitmap(90, submitBitmap);
            Point[] cropPoints = ivCrop.getCropPoints();
            Point[] rotatedPoints = DateFormatUtils.rotatePoints(90, 1.0F,
                    new int[]{cropPoints[0].x, cropPoints[0].y, cropPoints[1].x, cropPoints[1].y, cropPoints[2].x,
                            cropPoints[2].y, cropPoints[3].x, cropPoints[3].y}, bitmap.getWidth(), bitmap.getHeight());
            ivCrop.setImageBitmap(cropBitmap);
            ivCrop.setCropPoints(rotatedPoints);
            // The file at imagePath is replaced by submitBitmap, saved as JPEG.
            FileUtils.delete(imagePath);
            ImageUtils.save(submitBitmap, imagePath, Bitmap.CompressFormat.JPEG);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 确认裁剪
     */
    private void confirm() {
        if (null == cropConfirmDialog) {
            // Built once with the mode title in its message; the callback below is reassigned on
            // every confirm call.
            cropConfirmDialog = new BaseHitDialog(mActivity,
                    "确认裁剪并" + title + "当前照片吗？", "取消", "确认");
        }
        cropConfirmDialog.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void determine() {
                cropConfirmDialog.dialog.dismiss();
                Bitmap bitmap = submitBitmap;
                // Crops submitBitmap using the view's current corners; a null bitmap throws with
                // the message item is null before any stream is built.
                Point[] cropPoints = ivCrop.getCropPoints();
                presenter.view.showIsCancelQMUITipDialog();
                Objects.requireNonNull(bitmap, "item is null");
                // flatMap over a single item runs CropTask once. With delayErrors false, an error
                // ends the stream, and ConfirmSubscriber, which is given the mode, receives the
                // results.
                Observable cropObservable = Observable.just(bitmap)
                        .flatMap(new CropTask(presenter, bitmap, cropPoints, keyFromValue), false, Integer.MAX_VALUE)
                        .compose(RxSchedulers.mainThread);
                ConfirmSubscriber confirmSubscriber = new ConfirmSubscriber(presenter, presenter.view, keyFromValue);
                cropObservable.subscribe(confirmSubscriber);
                presenter.addDisposable(confirmSubscriber);
            }

            @Override
            public void cancel() {
                cropConfirmDialog.dialog.dismiss();
            }
        };
        cropConfirmDialog.show();
    }

    /**
     * 全选和自动
     *
     * @param isNotAllSelect 是否选中
     */
    private void allSelect(boolean isNotAllSelect) {
        // True requests detection on the view's current bitmap, and the toggle is relabelled later
        // in cropPointsView. False turns auto scan off before handing cropBitmap to the view
        // again, so no detection runs, then stores and reapplies the view's current corners.
        if (isNotAllSelect) {
            this.isNotAllSelect = true;
            presenter.scanCropPoints(ivCrop.getBitmap());
        } else {
            this.isNotAllSelect = false;
            ivCrop.setAutoScanEnable(false);
            ivCrop.setImageToCrop(cropBitmap);
            tvTs.setText(
                    "自动");
            ivTs.setImageResource(R.mipmap.p_icon_auto);
            points = ivCrop.getCropPoints();
            ivCrop.setCropPoints(points);
        }
    }
}
