/*
 * Shows a photo in a four-corner crop view, lets the user rotate it or switch between detected
 * corners and the whole image, then crops, saves, uploads and sends it off for processing. setData
 * reads the intent extras, decodes the bitmap and either restores stored corners or asks the
 * presenter to auto-crop. After that the CropContract callbacks carry the job on: confirmView
 * uploads the saved crop, uploadImageCallback picks a processing request by keyFromValue, and
 * task-based requests are polled until a result can be downloaded or the preview page opens. The
 * fields imagePath, bitmap, points, keyFromValue and isNotAllSelect are shared by all these steps,
 * and onDestroy deletes the file at imagePath.
 */
package cn.albevo.photo.scanner.rai.ui.repair;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.core.bean.LeiPhotoInfo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.CreateTaskRequestVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.CreateTaskResponseVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskRequestVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskResponseVo;
import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;
import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;
import cn.albevo.photo.scanner.rai.core.bean.other.RotateBean;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import common.app.storage.DateFormatUtils;

import app.photo.scan.main.core.contract.CropContract;
import app.photo.scan.main.core.presenter.ColorizeObserver;
import app.photo.scan.main.core.presenter.CropConfirmObserver;
import app.photo.scan.main.core.presenter.CropPresenter;
import app.photo.scan.main.core.presenter.DehazeObserver;
import app.photo.scan.main.core.presenter.EnhanceObserver;
import app.photo.scan.main.core.presenter.InquireDelayConsumer;
import app.photo.scan.main.core.presenter.LosslessObserver;
import app.photo.scan.main.core.presenter.OverExposedObserver;
import app.photo.scan.main.core.presenter.ResultDownloadListener;
import app.photo.scan.main.core.presenter.RotateObserver;
import app.photo.scan.main.core.presenter.RotateOnSubscribe;
import app.photo.scan.main.core.presenter.SaveCropFunction;
import app.photo.scan.main.core.presenter.StretchObserver;
import app.photo.scan.main.core.presenter.UploadObserver;
import app.photo.scan.main.core.ui.click.NavigationLeftClickListener;

import cn.albevo.photo.scanner.rai.util.LoginUtils;
import cn.albevo.photo.scanner.rai.widget.BaseHitDialog;

import lib.app.photo.scanner.common.utils.ResultTransformer;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.scanner.photo.app.shared.util.RxSchedulers;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.pqpo.smartcropperlib.view.CropImageView;

import pic.shartine.mobile.R;

public class LzlCropActivity extends BaseActivity<CropPresenter> implements CropContract {
    private static final String TAG = LzlCropActivity.class.getSimpleName();
    /**
     * Extras keys used both to read this screen's intent in setBundle and to forward data to
     * RepairResultPreViewActivity in toNextPage.
     */
    public static final String key_path_data = "key_path_data";
    public static final String key_from = "key_from";

    /**
     * Processing mode read from the extras; it chooses the branch in uploadImageCallback and is
     * passed on to SaveCropFunction and the next page. It stays 0 until setBundle runs.
     */
    public int keyFromValue = 0;
    private LinearLayout llContainerLeft90, llContainerSubmit, llContainerEditPic, llContainerTs;
    private CropImageView ivCrop;
    private ImageView ivLeft90, ivNavigationBarLeft, ivCut, ivTs;
    public FileBean fileBean;
    public String imagePath;
    /**
     * True while the crop view is in auto-scan mode. The toggle click passes its negation to
     * allSelect, so each tap flips between auto-detected corners and the whole image.
     */
    public boolean isNotAllSelect = true;
    private TextView tvCut, tvNavigationBarCenter, tvTs;
    private RelativeLayout rlNavigationBar;
    /**
     * Built lazily on the first confirm and then reused; its callback is replaced on every
     * confirm.
     */
    public BaseHitDialog cropConfirmDialog;
    /**
     * Decoded source image; whirling90 replaces it with the rotated bitmap.
     */
    public Bitmap bitmap;
    /**
     * Crop corners; setBundle overwrites them with the parsed stored JSON, which may be null or
     * empty.
     */
    public Point[] points = new Point[4];
    /**
     * Inserted into the confirm dialog message; empty unless set from outside.
     */
    public String title = "";

    /**
     * Left empty, so a contract error changes nothing on this screen.
     */
    @Override
    public void error() {

    }

    @Override
    public void initialization() {
        // Only creates a presenter if one has not already been assigned.
        if (null == presenter) {
            presenter = new CropPresenter();
        }
    }

    /**
     * Requires an extras bundle holding a FileBean under key_path_data; without them the
     * dereferences below throw. A missing key_from reads as 0.
     */
    private void setBundle() {
        Bundle bundle = getIntent().getExtras();
        keyFromValue = bundle.getInt(key_from);
        fileBean = (FileBean) bundle.getSerializable(key_path_data);
        imagePath = fileBean.getSrcImgPath();
        // Null or empty corners here make setData fall back to presenter.autoCrop.
        points = LoginUtils.toPoints(fileBean.getCrop4PointsJson());
        bitmap = DateFormatUtils.decodeBitmap(imagePath);
    }

    private void initView() {
        ivCrop = findViewById(R.id.lzl_iv_crop);
        ivLeft90 = findViewById(R.id.lzl_iv_left90);
        ivCut = findViewById(R.id.lzl_iv_cut);
        ivTs = findViewById(R.id.lzl_iv_ts);
        ivNavigationBarLeft = findViewById(R.id.iv_navigation_bar_left);

        llContainerLeft90 = findViewById(R.id.lzl_ll_container_left90);
        llContainerSubmit = findViewById(R.id.lzl_ll_container_submit);
        llContainerEditPic = findViewById(R.id.lzl_ll_container_edit_pic);
        llContainerTs = findViewById(R.id.lzl_ll_container_ts);

        rlNavigationBar = findViewById(R.id.lzl_rl_navigation_bar);
        tvCut = findViewById(R.id.lzl_tv_cut);
        tvNavigationBarCenter = findViewById(R.id.lzl_tv_navigation_bar_center);
        tvTs = findViewById(R.id.lzl_tv_ts);

        ivNavigationBarLeft.setOnClickListener(new NavigationLeftClickListener(this));

        // Method reference: the clicked view is passed to rotate90, which ignores it.
        llContainerLeft90.setOnClickListener(this::rotate90);

        llContainerSubmit.setOnClickListener(v -> confirm());

        // Example: isNotAllSelect is true, so a tap calls allSelect(false) and switches to
        // whole-image mode; the next tap calls allSelect(true) and auto-detects again.
        llContainerTs.setOnClickListener(v -> allSelect(!isNotAllSelect));
    }

    @Override
    public int getView() {
        return R.layout.activity_lzl_crop;
    }

    @Override
    public void setData() {
        StatusBarUtil.setStatusBarColor(mActivity, getWindow(), R.color.bg_camera, R.color.bg_app);
        setBundle();
        initView();
        // Needs both setBundle (bitmap) and initView (ivCrop) to have run first, which is why they
        // are called in that order above.
        ivCrop.setImageBitmap(bitmap);
        if(points==null|| points.length==0){
            presenter.autoCrop(imagePath);
        }else{
            ivCrop.setCropPoints(points);
        }
    }

    /**
     * Closes the loading dialog shown during confirm and opens the preview with the same keys and
     * mode. This activity stays on the back stack.
     */
    private void toNextPage(PicBean bean) {
        dismissNotCancelQMUITipDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(key_from, keyFromValue);
        bundle.putSerializable(key_path_data, bean);
        Intent intent = new Intent(LzlCropActivity.this, RepairResultPreViewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * A true argument turns auto-scan on and has the presenter detect corners again. A false
     * argument turns it off, reloads the current bitmap and copies the view's corners into points.
     */
    private void allSelect(boolean isAllSelect) {
        if (isAllSelect) {
            isNotAllSelect = true;
            ivCrop.setAutoScanEnable(true);
            presenter.autoCrop(imagePath);
        } else {
            isNotAllSelect = false;
            ivCrop.setAutoScanEnable(false);
            ivCrop.setImageToCrop(bitmap);
            tvTs.setText("自动");
            ivTs.setImageResource(R.mipmap.p_icon_auto);
            points = ivCrop.getCropPoints();
            ivCrop.setCropPoints(points);
        }
    }

    public void rotate90(View view){
        // The rotation runs inside RotateOnSubscribe, and its result is delivered on the main
        // thread to RotateObserver.
        Observable observable = Observable.create(new RotateOnSubscribe(presenter, ivCrop, imagePath))
                .compose(RxSchedulers.mainThread);
        RotateObserver observer = new RotateObserver(presenter, presenter.view);
        observable.subscribe(observer);
        // Registered with the presenter like every other request in this file.
        presenter.addSubscribe(observer);
    }


    @Override
    public void whirling90(RotateBean bean) {
        // Keeping the rotated bitmap in the field means a later whole-image switch in allSelect
        // uses the rotated picture rather than the decoded original.
        bitmap=bean.getOpBitmap();
        ivCrop.setImageBitmap(bitmap);
        ivCrop.setCropPoints(bean.getCropPoints());
    }

    private void confirm() {
        if (null== cropConfirmDialog) {
            cropConfirmDialog = new BaseHitDialog(mActivity, "确认裁剪" + title + "当前照片吗？", "取消", "确认");
        }
        // The callback is reassigned on each call, so the reused dialog always acts on the current
        // crop view.
        cropConfirmDialog.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void cancel() {
                cropConfirmDialog.dialog.dismiss();
            }

            @Override
            public void determine() {
                // Crops with the view's current corners and shows the result before saving, so the
                // user sees what is being sent.
                Bitmap bm = ivCrop.crop();
                ivCrop.setImageBitmap(bm);
                cropConfirmDialog.dialog.dismiss();
                // This loading dialog stays up through saving, upload and processing. It is
                // dismissed in toNextPage or on a task error.
                showNotCancelQMUITipDialog();
                Point[] cropPoints = ivCrop.getCropPoints();
                // SaveCropFunction receives the cropped bitmap, the corners and the mode.
                // CropConfirmObserver gets its result on the main thread.
                Observable observable = Observable.just(bm)
                        .flatMap(new SaveCropFunction(presenter, bm, cropPoints, keyFromValue))
                        .compose(RxSchedulers.mainThread);
                CropConfirmObserver observer = new CropConfirmObserver(presenter, presenter.view);
                observable.subscribe(observer);
                presenter.addSubscribe(observer);
            }
        };
        cropConfirmDialog.show();
    }

    @Override
    public void confirmView(PicBean bean) {
        // Uploads the saved crop from bean.srcPicPath. ResultTransformer is applied after
        // switching to the main thread.
        File file = new File(bean.srcPicPath);
        Observable observable = presenter.apiService.uploadImage(file)
                .compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE);
        UploadObserver observer = new UploadObserver(presenter, presenter.view);
        observable.subscribe(observer);
        presenter.addSubscribe(observer);
    }


    @Override
    public void uploadImageCallback(LeiPhotoInfo bean) {
        // Routes the uploaded image URL to a processing request by mode. A mode matching no case
        // sends nothing and leaves the loading dialog showing.
        switch (keyFromValue) {
            case HandleActivity.BLURRY: {
                // The stored flag defaults to "false"; only the exact string "true" selects the
                // direct API call over the task flow.
                boolean isTrue = ((String) DateFormatUtils.get("isInterfaceReplace", "false")).equals("true");
                if(isTrue){
                    PicBean picBean = new PicBean(imagePath,bean.getImageUrl(),"",keyFromValue);
                    Observable observable = presenter.apiService.requestPhotoEnhance(picBean.getOpPicPath())
                            .compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE);
                    // These processing observers get null as their view argument, while
                    // UploadObserver and CropConfirmObserver get presenter.view.
                    EnhanceObserver observer = new EnhanceObserver(presenter, null, picBean);
                    observable.subscribe(observer);
                    presenter.addSubscribe(observer);
                }else{
                    // Task flow: the request carries a type string, the uploaded URL, an MD5 of
                    // the URL string (not of the file) and the current timestamp. Its reply
                    // arrives in nwdnCreateTaskView.
                    CreateTaskRequestVo createTaskRequestVo=new CreateTaskRequestVo();
                    createTaskRequestVo.setType("enhance");
                    createTaskRequestVo.setImgLink(bean.getImageUrl());
                    createTaskRequestVo.setImgMd5(DateFormatUtils.md5(bean.getImageUrl()));
                    createTaskRequestVo.setTimeStamp(String.valueOf(DateFormatUtils.getTimeStamp(new Date())));
                    presenter.createTask(createTaskRequestVo);
                }

                break;
            }
            case HandleActivity.BLACK_AND_WHITE: {
                String value = (String) DateFormatUtils.get("isInterfaceReplace", "false");
                LogUtils.dTag("crop_log","value =" + value);
                if("true".equals(value)){
                    PicBean picBean = new PicBean(imagePath,bean.getImageUrl(),"",keyFromValue);
                    Observable observable = presenter.apiService.requestPhotoColorize(picBean.getOpPicPath())
                            .compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE);
                    ColorizeObserver observer = new ColorizeObserver(presenter, null, picBean);
                    observable.subscribe(observer);
                    presenter.addSubscribe(observer);
                }else {
                    CreateTaskRequestVo createTaskRequestVo=new CreateTaskRequestVo();
                    createTaskRequestVo.setType("colorize");
                    createTaskRequestVo.setImgLink(bean.getImageUrl());
                    createTaskRequestVo.setImgMd5(DateFormatUtils.md5(bean.getImageUrl()));
                    createTaskRequestVo.setTimeStamp(String.valueOf(DateFormatUtils.getTimeStamp(new Date())));
                    presenter.createTask(createTaskRequestVo);
                }

                break;
            }
            // The remaining four modes always call their own API directly; none of them checks the
            // flag.
            case HandleActivity.DEHAZE: {
                PicBean picBean = new PicBean(imagePath,bean.getImageUrl(),"",keyFromValue);
                Observable observable = presenter.apiService.requestPhotoDehaze(picBean.getOpPicPath())
                        .compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE);
                DehazeObserver observer = new DehazeObserver(presenter, null, picBean);
                observable.subscribe(observer);
                presenter.addSubscribe(observer);
                break;
            }
            case HandleActivity.OVER_EXPOSED: {
                PicBean picBean = new PicBean(imagePath,bean.getImageUrl(),"",keyFromValue);
                Observable observable = presenter.apiService.requestPhotoContrastEnhance(picBean.getOpPicPath())
                        .compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE);
                OverExposedObserver observer = new OverExposedObserver(presenter, null, picBean);
                observable.subscribe(observer);
                presenter.addSubscribe(observer);

                break;
            }
            case HandleActivity.STRETCH: {
                PicBean picBean = new PicBean(imagePath,bean.getImageUrl(),"",keyFromValue);
                Observable observable = presenter.apiService.requestPhotoStretchRestore(picBean.getOpPicPath())
                        .compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE);
                StretchObserver observer = new StretchObserver(presenter, null, picBean);
                observable.subscribe(observer);
                presenter.addSubscribe(observer);
                break;
            }
            case HandleActivity.LOSSLESS: {
                PicBean picBean = new PicBean(imagePath,bean.getImageUrl(),"",keyFromValue);
                Observable observable = presenter.apiService.requestPhotoQualityEnhance(picBean.getOpPicPath())
                        .compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE);
                LosslessObserver observer = new LosslessObserver(presenter, null, picBean);
                observable.subscribe(observer);
                presenter.addSubscribe(observer);
                break;
            }
        }
    }

    @Override
    public void baidueView(PicBean bean) {
        toNextPage(bean);
    }

    /**
     * A code of -1 means failure: a toast is shown and the loading dialog closed. Any other code
     * is treated as success, so getData() must be non-null, and polling starts with the returned
     * task id and a fresh timestamp.
     */
    @Override
    public void nwdnCreateTaskView(CreateTaskResponseVo createTaskResponseVo) {
        if(createTaskResponseVo.getCode()!=-1){
            InquireTaskRequestVo inquireTaskRequestVo=new InquireTaskRequestVo();
            inquireTaskRequestVo.setTaskid(createTaskResponseVo.getData().getTaskid());
            inquireTaskRequestVo.setTimeStamp(String.valueOf(DateFormatUtils.getTimeStamp(new Date())));
            presenter.inquireTask(inquireTaskRequestVo);
        }else{
            Toast.makeText(LzlCropActivity.this,"处理出现错误，请重试",Toast.LENGTH_LONG).show();
            dismissNotCancelQMUITipDialog();
        }
    }


    /**
     * Polling loop: -1 stops with an error toast; a missing output_url waits and retries;
     * otherwise the result is downloaded. Example: if the output appears on the third inquiry,
     * there are two one-second waits before the download starts. The retried request keeps its
     * original timestamp.
     */
    @Override
    public void nwdngetTaskView(InquireTaskResponseVo inquireTaskResponseVoBean, InquireTaskRequestVo inquireTaskRequestVo) {
        if(inquireTaskResponseVoBean.getCode()==-1){
            Toast.makeText(LzlCropActivity.this,"处理出现错误，请重试",Toast.LENGTH_LONG).show();
            dismissNotCancelQMUITipDialog();
        }else if(inquireTaskResponseVoBean.getData().getOutput_url()==null){
            // No output yet: hand the same request on after a one-second delay
            presenter.addSubscribe(Observable.timer(1L, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InquireDelayConsumer(presenter, inquireTaskRequestVo)));
        }else{
            // Download the finished image into the default save directory
            String outputUrl = inquireTaskResponseVoBean.getData().getOutput_url();
            // Saves under the downloader's default root, in a photoscan folder, using the file
            // name from the URL. setPath's false marks this as a file path rather than a
            // directory.
            String savePath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "photoscan" + File.separator + FileUtils.getFileName(outputUrl);
            FileDownloader.getImpl().create(outputUrl)
                    .setPath(savePath, false)
                    .setCallbackProgressTimes(300)
                    .setMinIntervalUpdateSpeed(400)
                    .setListener(new ResultDownloadListener(presenter))
                    .start();
        }
    }

    @Override
    public void allCrop(Bitmap bitmap) {
        ivCrop.setImageToCrop(bitmap);
        tvTs.setText("全选");
        ivTs.setImageResource(R.mipmap.p_ic_op_nots);
        ivCrop.invalidate();
    }

    @Override
    public void startSingleResult(String imagePath) {
        toNextPage(new PicBean(this.imagePath,imagePath,"",keyFromValue));
    }
    /**
     * Ignores its argument and just closes the screen.
     */
    @Override
    public void finishActivity(String imagePath) {
        finish();
    }
    @Override
    public void onDestroy() {
        // Deletes the source image file at imagePath before the normal teardown, so the photo
        // passed in is removed once this screen is destroyed.
        FileUtils.delete(imagePath);
        super.onDestroy();
    }

}
