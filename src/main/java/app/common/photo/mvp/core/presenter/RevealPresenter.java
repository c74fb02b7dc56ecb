/*
 * Runs the network steps of the preview page: uploading a file, creating a task and querying a
 * task. Each method wraps a ResponseObserver around the current view and subscribes through
 * RxSchedulers.mainThread. Each then registers the observer with addSubscribe so the base
 * presenter tracks it. Only the upload passes through ResultTransformer, so task responses reach
 * the page unchanged. A query's response comes back with its request, so the page can query again.
 */
package app.common.photo.mvp.core.presenter;

import app.common.photo.mvp.core.contract.RevealView;

import cn.albevo.photo.scanner.rai.core.bean.LeiPhotoInfo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.CreateTaskRequestVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.CreateTaskResponseVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskRequestVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskResponseVo;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.app.shared.mvp.ResponseObserver;
import com.scanner.photo.app.shared.net.ApiService;
import com.scanner.photo.app.shared.net.RetrofitManager;
import com.scanner.photo.app.shared.util.RxSchedulers;

import java.io.File;

import lib.app.photo.scanner.common.utils.ResultTransformer;

/**
 * 照片预览页：上传图片，创建并查询修复任务
 */
public class RevealPresenter extends BasePresenterImpl<RevealView> {

    /**
     * Taken from the RetrofitManager singleton when the presenter is constructed, and shared by
     * all three calls.
     */
    public ApiService apiService = RetrofitManager.getInstance().getApi();

    public void uploadImage(File file) {
        // The superclass gets the view as it is now, while onNext reads RevealPresenter.this.view
        // only when the result arrives.
        ResponseObserver<LeiPhotoInfo> observer = new ResponseObserver<LeiPhotoInfo>(view) {
            @Override
            public void onNext(LeiPhotoInfo leiPhotoInfo) {
                RevealPresenter.this.view.uploadImageCallback(leiPhotoInfo);
            }
        };
        apiService.uploadImage(file).compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE).subscribe(observer);
        addSubscribe(observer);
    }

    public void subscribeCreateTaskData(CreateTaskRequestVo request) {
        ResponseObserver<CreateTaskResponseVo> observer = new ResponseObserver<CreateTaskResponseVo>(view) {
            @Override
            public void onNext(CreateTaskResponseVo createTaskResponseVo) {
                RevealPresenter.this.view.nwdnCreateTaskView(createTaskResponseVo);
            }
        };
        apiService.createTask(request).compose(RxSchedulers.mainThread).subscribe(observer);
        addSubscribe(observer);
    }

    public void subscribeInquireTaskData(InquireTaskRequestVo request) {
        ResponseObserver<InquireTaskResponseVo> observer = new ResponseObserver<InquireTaskResponseVo>(view) {
            @Override
            public void onNext(InquireTaskResponseVo inquireTaskResponseVo) {
                // request is captured by the anonymous observer, which pairs each response with
                // the request that produced it even when several queries overlap.
                RevealPresenter.this.view.nwdngetTaskView(inquireTaskResponseVo, request);
            }
        };
        apiService.inquireTask(request).compose(RxSchedulers.mainThread).subscribe(observer);
        addSubscribe(observer);
    }
}
