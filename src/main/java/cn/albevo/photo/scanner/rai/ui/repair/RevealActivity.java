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
import app.common.photo.mvp.core.presenter.Type0Observer;
import app.common.photo.mvp.core.presenter.Type1Observer;
import app.common.photo.mvp.core.presenter.Type2Observer;
import app.common.photo.mvp.core.presenter.Type3Observer;
import app.common.photo.mvp.core.presenter.Type4Observer;
import app.common.photo.mvp.core.presenter.Type5Observer;

import cn.albevo.photo.scanner.rai.util.LoginUtils;

import pic.shartine.mobile.R;

@SuppressLint("NonConstantResourceId")
public class RevealActivity extends BaseActivity<RevealPresenter> implements RevealView {
    private SimpleDraweeView simpleDraweeView;

    public Bitmap originalBitmap;
    public String imagePath;

    public int keyFromValue = 0;
    public Point[] points = new Point[4];
    private FileBean fileBean;
    private File compressedImage;

    @Override
    public void initialization() {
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
        Observable<File> source = Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        CompressObserver observer = new CompressObserver(presenter, null);
        source.subscribe(observer);
        presenter.addSubscribe(observer);
    }

    private void setBundle() {
        Bundle b = getIntent().getExtras();
        keyFromValue = b.getInt("key_from");
        fileBean = (FileBean) b.getSerializable("key_path_data");
        imagePath = fileBean.getSrcImgPath();
        points = LoginUtils.parsePoints(fileBean.getCrop4PointsJson());
        originalBitmap = DateFormatUtils.decodeBitmap(imagePath);
    }

    @Override
    public void uploadImageCallback(LeiPhotoInfo leiPhotoInfo) {
        switch (keyFromValue) {
            case 0:
                String isInterfaceUseStr = (String) DateFormatUtils.get("isInterfaceReplace", "false");
                if (isInterfaceUseStr.equals("true")) {
                    PicBean picBean = new PicBean(imagePath, leiPhotoInfo.getImageUrl(), "", keyFromValue);
                    Observable source = presenter.apiService.requestPhotoEnhance(picBean.getOpPicPath())
                            .compose(RxSchedulers.mainThread);
                    Type0Observer observer = new Type0Observer(presenter, null, picBean);
                    source.subscribe(observer);
                    presenter.addSubscribe(observer);
                } else {
                    CreateTaskRequestVo vo = new CreateTaskRequestVo();
                    vo.setType("enhance");
                    vo.setImgLink(leiPhotoInfo.getImageUrl());
                    vo.setImgMd5(DateFormatUtils.md5(leiPhotoInfo.getImageUrl()));
                    vo.setTimeStamp(String.valueOf(DateFormatUtils.getTimeStamp(new Date())));
                    presenter.subscribeCreateTaskData(vo);
                }
                break;
            case 1:
                String interfaceReplaceValue = (String) DateFormatUtils.get("isInterfaceReplace", "false");
                LogUtils.dTag("devuser", "value =" + interfaceReplaceValue);
                if ("true".equals(interfaceReplaceValue)) {
                    PicBean picBean = new PicBean(imagePath, leiPhotoInfo.getImageUrl(), "", keyFromValue);
                    Observable source = presenter.apiService.requestPhotoColorize(picBean.getOpPicPath())
                            .compose(RxSchedulers.mainThread);
                    Type1Observer observer = new Type1Observer(presenter, null, picBean);
                    source.subscribe(observer);
                    presenter.addSubscribe(observer);
                } else {
                    CreateTaskRequestVo vo = new CreateTaskRequestVo();
                    vo.setType("colorize");
                    vo.setImgLink(leiPhotoInfo.getImageUrl());
                    vo.setImgMd5(DateFormatUtils.md5(leiPhotoInfo.getImageUrl()));
                    vo.setTimeStamp(String.valueOf(DateFormatUtils.getTimeStamp(new Date())));
                    presenter.subscribeCreateTaskData(vo);
                }
                break;
            case 2:
                PicBean picBean2 = new PicBean(imagePath, leiPhotoInfo.getImageUrl(), "", keyFromValue);
                Observable source2 = presenter.apiService.requestPhotoDehaze(picBean2.getOpPicPath())
                        .compose(RxSchedulers.mainThread);
                Type2Observer observer2 = new Type2Observer(presenter, null, picBean2);
                source2.subscribe(observer2);
                presenter.addSubscribe(observer2);
                break;
            case 3:
                PicBean picBean3 = new PicBean(imagePath, leiPhotoInfo.getImageUrl(), "", keyFromValue);
                Observable source3 = presenter.apiService.requestPhotoContrastEnhance(picBean3.getOpPicPath())
                        .compose(RxSchedulers.mainThread);
                Type3Observer observer3 = new Type3Observer(presenter, null, picBean3);
                source3.subscribe(observer3);
                presenter.addSubscribe(observer3);
                break;
            case 4:
                PicBean picBean4 = new PicBean(imagePath, leiPhotoInfo.getImageUrl(), "", keyFromValue);
                Observable source4 = presenter.apiService.requestPhotoStretchRestore(picBean4.getOpPicPath())
                        .compose(RxSchedulers.mainThread);
                Type4Observer observer4 = new Type4Observer(presenter, null, picBean4);
                source4.subscribe(observer4);
                presenter.addSubscribe(observer4);
                break;
            case 5:
                PicBean picBean5 = new PicBean(imagePath, leiPhotoInfo.getImageUrl(), "", keyFromValue);
                Observable source5 = presenter.apiService.requestPhotoQualityEnhance(picBean5.getOpPicPath())
                        .compose(RxSchedulers.mainThread);
                Type5Observer observer5 = new Type5Observer(presenter, null, picBean5);
                source5.subscribe(observer5);
                presenter.addSubscribe(observer5);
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
        if (jianGeTime()) return;
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.lzl_iv_sure:
                if (compressedImage != null) presenter.uploadImage(compressedImage);
                else presenter.uploadImage(new File(imagePath));
                showNotCancelQMUITipDialog();
                break;
            case R.id.lzl_iv_cj:
                Bundle bundleCJ = new Bundle();
                bundleCJ.putInt("key_from", keyFromValue);
                bundleCJ.putSerializable("key_path_data", fileBean);
                startActivity(LzlCropActivity.class, bundleCJ);
                break;
        }
    }

    @Override
    public void baidueView(PicBean picBean) {
        toNextPage(picBean);
    }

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
        if (createTaskResponseVo.getCode() != -1) {
            InquireTaskRequestVo vo = new InquireTaskRequestVo();
            vo.setTaskid(createTaskResponseVo.getData().getTaskid());
            vo.setTimeStamp(String.valueOf(DateFormatUtils.getTimeStamp(new Date())));
            presenter.subscribeInquireTaskData(vo);
        } else {
            Toast.makeText(this, "处理出现错误，请重试", Toast.LENGTH_LONG).show();
            dismissNotCancelQMUITipDialog();
        }
    }

    @Override
    public void nwdngetTaskView(InquireTaskResponseVo vo, InquireTaskRequestVo vo1) {
        if (vo.getCode() == -1) {
            Toast.makeText(this, "处理出现错误，请重试", Toast.LENGTH_LONG).show();
            dismissNotCancelQMUITipDialog();
        } else if (vo.getData().getOutput_url() == null) {
            // not finished yet: ask again after one second
            presenter.addSubscribe(Observable.timer(1L, TimeUnit.SECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PollObserver(presenter, vo1)));
        } else {
            String outputUrl = vo.getData().getOutput_url();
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
