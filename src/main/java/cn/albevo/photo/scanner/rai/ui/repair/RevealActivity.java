/*
 * Previews a photo chosen for repair, uploads it, and routes the upload to the repair service that
 * matches keyFromValue, then opens RepairResultPreViewActivity with the result. setBundle reads a
 * FileBean from the extras and decodes its source image for display. setData compresses that image
 * in the background, and compressorImageResult swaps the compressed file in for upload and
 * cropping. After upload, BLURRY and BLACK_AND_WHITE either call a direct API or create a task
 * that is polled once a second until it reports an output_url, which is then downloaded. DEHAZE,
 * OVER_EXPOSED, STRETCH and LOSSLESS always call a direct API.
 */
package cn.albevo.photo.scanner.rai.ui.repair;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.core.bean.LeiPhotoInfo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.CreateTaskRequestVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.CreateTaskResponseVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskRequestVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskResponseVo;
import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;
import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.scanner.photo.app.shared.util.RxSchedulers;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import common.app.storage.DateFormatUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.common.photo.mvp.core.contract.RevealView;
import app.common.photo.mvp.core.presenter.CompressImageTask;
import app.common.photo.mvp.core.presenter.CompressObserver;
import app.common.photo.mvp.core.presenter.DownloadCallback;
import app.common.photo.mvp.core.presenter.PollObserver;
import app.common.photo.mvp.core.presenter.RevealPresenter;
import app.common.photo.mvp.core.presenter.ColorizeResultObserver;
import app.common.photo.mvp.core.presenter.DehazeResultObserver;
import app.common.photo.mvp.core.presenter.EnhanceResultObserver;
import app.common.photo.mvp.core.presenter.LosslessResultObserver;
import app.common.photo.mvp.core.presenter.OverExposedResultObserver;
import app.common.photo.mvp.core.presenter.StretchResultObserver;

import cn.albevo.photo.scanner.rai.util.LoginUtils;

import pic.shartine.mobile.R;

@SuppressLint("NonConstantResourceId")
public class RevealActivity extends BaseActivity<RevealPresenter> implements RevealView {
    private SimpleDraweeView simpleDraweeView;

    public Bitmap originalBitmap;
    /**
     * Path of the uncompressed source. It keeps the original path after compression and becomes
     * the src path of every PicBean built here.
     */
    public String imagePath;

    /**
     * Repair kind from the intent. uploadImageCallback matches it against the HandleActivity
     * constants, and it is passed on to the crop and preview screens.
     */
    public int keyFromValue = 0;
    /**
     * Replaced in setBundle by the corners parsed from the FileBean's crop JSON.
     */
    public Point[] points = new Point[4];
    private FileBean fileBean;
    /**
     * Null until compression delivers a file; while it is null, the sure button uploads the
     * original file instead.
     */
    private File compressedImage;

    @Override
    public void initialization() {
        // setBundle must come before initView, because initView displays the bitmap decoded in
        // setBundle.
        if (presenter == null) presenter = new RevealPresenter();
        setBundle();
        initView();
    }

    @Override
    public void error() {

    }

    private void initView() {
        simpleDraweeView = findViewById(R.id.iv_img);
        simpleDraweeView.setImageBitmap(originalBitmap);
    }

    @Override
    public void setData() {
        StatusBarUtil.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
        // compress the source image in the background before it is uploaded
        CompressImageTask task = new CompressImageTask(imagePath);
        // Compression runs on the io scheduler, and the observer is called on the main thread. The
        // observer is registered through addSubscribe.
        Observable<File> source = Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        CompressObserver observer = new CompressObserver(presenter, null);
        source.subscribe(observer);
        presenter.addSubscribe(observer);
    }

    /**
     * Requires extras carrying a FileBean under key_path_data. A missing key_from reads as 0.
     */
    private void setBundle() {
        Bundle b = getIntent().getExtras();
        keyFromValue = b.getInt("key_from");
        fileBean = (FileBean) b.getSerializable("key_path_data");
        imagePath = fileBean.getSrcImgPath();
        points = LoginUtils.parsePoints(fileBean.getCrop4PointsJson());
        originalBitmap = DateFormatUtils.decodeBitmap(imagePath);
    }

    /**
     * Each branch builds a PicBean from the local path and the uploaded image URL, subscribes the
     * matching result observer, and registers it with the presenter. A kind matching no case
     * starts nothing.
     */
    @Override
    public void uploadImageCallback(LeiPhotoInfo leiPhotoInfo) {
        switch (keyFromValue) {
            case HandleActivity.BLURRY:
                // The preference is read with default "false". Only the exact string "true"
                // selects the direct enhance API; any other value creates an enhance task instead.
                String isInterfaceUseStr = (String) DateFormatUtils.get("isInterfaceReplace", "false");
                if (isInterfaceUseStr.equals("true")) {
                    PicBean picBean = new PicBean(imagePath, leiPhotoInfo.getImageUrl(), "", keyFromValue);
                    Observable source = presenter.apiService.requestPhotoEnhance(picBean.getOpPicPath())
                            .compose(RxSchedulers.mainThread);
                    EnhanceResultObserver observer = new EnhanceResultObserver(presenter, null, picBean);
                    source.subscribe(observer);
                    presenter.addSubscribe(observer);
                } else {
                    CreateTaskRequestVo request = new CreateTaskRequestVo();
                    request.setType("enhance");
                    request.setImgLink(leiPhotoInfo.getImageUrl());
                    // The MD5 is taken over the URL string, not over the file contents.
                    request.setImgMd5(DateFormatUtils.md5(leiPhotoInfo.getImageUrl()));
                    request.setTimeStamp(String.valueOf(DateFormatUtils.getTimeStamp(new Date())));
                    presenter.subscribeCreateTaskData(request);
                }
                break;
            case HandleActivity.BLACK_AND_WHITE:
                String interfaceReplaceValue = (String) DateFormatUtils.get("isInterfaceReplace", "false");
                LogUtils.dTag("devuser", "value =" + interfaceReplaceValue);
                // Makes the same choice as BLURRY, using the colorize API or task type. The
                // constant-first equals also handles a null value.
                if ("true".equals(interfaceReplaceValue)) {
                    PicBean picBean = new PicBean(imagePath, leiPhotoInfo.getImageUrl(), "", keyFromValue);
                    Observable source = presenter.apiService.requestPhotoColorize(picBean.getOpPicPath())
                            .compose(RxSchedulers.mainThread);
                    ColorizeResultObserver observer = new ColorizeResultObserver(presenter, null, picBean);
                    source.subscribe(observer);
                    presenter.addSubscribe(observer);
                } else {
                    CreateTaskRequestVo request = new CreateTaskRequestVo();
                    request.setType("colorize");
                    request.setImgLink(leiPhotoInfo.getImageUrl());
                    request.setImgMd5(DateFormatUtils.md5(leiPhotoInfo.getImageUrl()));
                    request.setTimeStamp(String.valueOf(DateFormatUtils.getTimeStamp(new Date())));
                    presenter.subscribeCreateTaskData(request);
                }
                break;
            // The remaining kinds have no task path and always call their own API with the
            // uploaded URL.
            case HandleActivity.DEHAZE:
                PicBean dehazeBean = new PicBean(imagePath, leiPhotoInfo.getImageUrl(), "", keyFromValue);
                Observable dehazeSource = presenter.apiService.requestPhotoDehaze(dehazeBean.getOpPicPath())
                        .compose(RxSchedulers.mainThread);
                DehazeResultObserver dehazeObserver = new DehazeResultObserver(presenter, null, dehazeBean);
                dehazeSource.subscribe(dehazeObserver);
                presenter.addSubscribe(dehazeObserver);
                break;
            case HandleActivity.OVER_EXPOSED:
                PicBean overExposedBean = new PicBean(imagePath, leiPhotoInfo.getImageUrl(), "", keyFromValue);
                Observable overExposedSource = presenter.apiService.requestPhotoContrastEnhance(overExposedBean.getOpPicPath())
                        .compose(RxSchedulers.mainThread);
                OverExposedResultObserver overExposedObserver = new OverExposedResultObserver(presenter, null, overExposedBean);
                overExposedSource.subscribe(overExposedObserver);
                presenter.addSubscribe(overExposedObserver);
                break;
            case HandleActivity.STRETCH:
                PicBean stretchBean = new PicBean(imagePath, leiPhotoInfo.getImageUrl(), "", keyFromValue);
                Observable stretchSource = presenter.apiService.requestPhotoStretchRestore(stretchBean.getOpPicPath())
                        .compose(RxSchedulers.mainThread);
                StretchResultObserver stretchObserver = new StretchResultObserver(presenter, null, stretchBean);
                stretchSource.subscribe(stretchObserver);
                presenter.addSubscribe(stretchObserver);
                break;
            case HandleActivity.LOSSLESS:
                PicBean losslessBean = new PicBean(imagePath, leiPhotoInfo.getImageUrl(), "", keyFromValue);
                Observable losslessSource = presenter.apiService.requestPhotoQualityEnhance(losslessBean.getOpPicPath())
                        .compose(RxSchedulers.mainThread);
                LosslessResultObserver losslessObserver = new LosslessResultObserver(presenter, null, losslessBean);
                losslessSource.subscribe(losslessObserver);
                presenter.addSubscribe(losslessObserver);
                break;
        }
    }

    @Override
    public void compressorImageResult(File result) {
        compressedImage = result;
        fileBean.setSrcImgPath(compressedImage.getAbsolutePath());
    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.lzl_iv_sure, R.id.lzl_iv_cj})
    public void onClick(View view) {
        // Returns early, ignoring the click, when jianGeTime() reports true.
        if (jianGeTime()) return;
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.lzl_iv_sure:
                // Tapping before compression ends still uploads, using the original file.
                if (compressedImage != null) presenter.uploadImage(compressedImage);
                else presenter.uploadImage(new File(imagePath));
                // Shown right after the upload starts. toNextPage and the code -1 branches below
                // dismiss it.
                showNotCancelQMUITipDialog();
                break;
            case R.id.lzl_iv_cj:
                Bundle bundleCJ = new Bundle();
                bundleCJ.putInt("key_from", keyFromValue);
                bundleCJ.putSerializable("key_path_data", fileBean);
                // Passes the FileBean, whose src path may already point at the compressed file.
                startActivity(LzlCropActivity.class, bundleCJ);
                break;
        }
    }

    @Override
    public void baidueView(PicBean picBean) {
        toNextPage(picBean);
    }

    /**
     * Dismisses the tip dialog and opens the preview with the repair kind and result bean. This
     * screen is not finished, so it stays on the back stack.
     */
    private void toNextPage(PicBean picBean) {
        dismissNotCancelQMUITipDialog();
        Bundle b = new Bundle();
        b.putInt("key_from", keyFromValue);
        b.putSerializable("key_path_data", picBean);
        Intent intent = new Intent(this, RepairResultPreViewActivity.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public void startSingleResult(String result) {
        toNextPage(new PicBean(imagePath, result, "", keyFromValue));
    }

    @Override
    public void nwdnCreateTaskView(CreateTaskResponseVo createTaskResponseVo) {
        // Code -1 is treated as failure. Any other code takes the task id from the response data
        // and asks for the task's state with a fresh timestamp.
        if (createTaskResponseVo.getCode() != -1) {
            InquireTaskRequestVo request = new InquireTaskRequestVo();
            request.setTaskid(createTaskResponseVo.getData().getTaskid());
            request.setTimeStamp(String.valueOf(DateFormatUtils.getTimeStamp(new Date())));
            presenter.subscribeInquireTaskData(request);
        } else {
            Toast.makeText(this, "处理出现错误，请重试", Toast.LENGTH_LONG).show();
            dismissNotCancelQMUITipDialog();
        }
    }

    @Override
    public void nwdngetTaskView(InquireTaskResponseVo response, InquireTaskRequestVo request) {
        if (response.getCode() == -1) {
            Toast.makeText(this, "处理出现错误，请重试", Toast.LENGTH_LONG).show();
            dismissNotCancelQMUITipDialog();
        } else if (response.getData().getOutput_url() == null) {
            // not finished yet: ask again after one second
            presenter.addSubscribe(Observable.timer(1L, TimeUnit.SECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PollObserver(presenter, request)));
        } else {
            // Downloads into a qingfeng folder under FileDownloader's default root, named after
            // the URL's file name. For example, an output_url ending in /a1.jpg is saved as
            // <root>/qingfeng/a1.jpg. setPath with false treats savePath as a file path, not a
            // directory.
            String outputUrl = response.getData().getOutput_url();
            String savePath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "qingfeng" + File.separator
                    + FileUtils.getFileName(outputUrl);
            // download the finished image
            FileDownloader.getImpl().create(outputUrl)
                    .setPath(savePath, false)
                    .setCallbackProgressTimes(300)
                    .setMinIntervalUpdateSpeed(400)
                    .setListener(new DownloadCallback(presenter))
                    .start();
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_reveal;
    }

}
