/*
 * Runs the crop page's background and network steps and returns each result to the view through a
 * ResponseObserver. autoCrop decodes an image and hands the bitmap back for crop-point detection,
 * while createTask and inquireTask call the API's repair-task endpoints. Each call builds an
 * observer, subscribes it through RxSchedulers.mainThread and then registers it with addSubscribe.
 * The callbacks read the presenter's view when the result is delivered.
 */
package app.photo.scan.main.core.presenter;

import android.graphics.Bitmap;

import app.photo.scan.main.core.contract.CropContract;

import cn.albevo.photo.scanner.rai.core.bean.niwo.CreateTaskRequestVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.CreateTaskResponseVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskRequestVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskResponseVo;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.app.shared.mvp.ResponseObserver;
import com.scanner.photo.app.shared.net.ApiService;
import com.scanner.photo.app.shared.net.RetrofitManager;
import com.scanner.photo.app.shared.util.RxSchedulers;

import common.app.storage.DateFormatUtils;

import io.reactivex.Observable;

/**
 * 裁剪页：识别裁剪点，创建并查询修复任务
 */
public class CropPresenter extends BasePresenterImpl<CropContract> {

    /**
     * Shared API from the RetrofitManager singleton, fetched once per presenter.
     */
    public ApiService apiService = RetrofitManager.getInstance().getApi();

    /** 后台解码图片后交给页面识别裁剪点 */
    public void autoCrop(String imagePath) {
        ResponseObserver<Bitmap> observer = new ResponseObserver<Bitmap>(view) {
            @Override
            public void onNext(Bitmap bitmap) {
                // CropPresenter.this selects the presenter's view rather than the observer's own
                // view field.
                CropPresenter.this.view.allCrop(bitmap);
            }
        };
        // fromCallable defers decoding until subscription, so the file is read only once the
        // observer subscribes.
        Observable.fromCallable(() -> DateFormatUtils.decodeBitmap(imagePath)).compose(RxSchedulers.mainThread).subscribe(observer);
        addSubscribe(observer);
    }

    public void createTask(CreateTaskRequestVo request) {
        ResponseObserver<CreateTaskResponseVo> observer = new ResponseObserver<CreateTaskResponseVo>(view) {
            @Override
            public void onNext(CreateTaskResponseVo createTaskResponseVo) {
                CropPresenter.this.view.nwdnCreateTaskView(createTaskResponseVo);
            }
        };
        apiService.createTask(request).compose(RxSchedulers.mainThread).subscribe(observer);
        addSubscribe(observer);
    }

    public void inquireTask(InquireTaskRequestVo request) {
        ResponseObserver<InquireTaskResponseVo> observer = new ResponseObserver<InquireTaskResponseVo>(view) {
            @Override
            public void onNext(InquireTaskResponseVo inquireTaskResponseVo) {
                // Passes the original request back so the view can reuse it, for example with
                // InquireDelayConsumer, to poll the same task again.
                CropPresenter.this.view.nwdngetTaskView(inquireTaskResponseVo, request);
            }
        };
        apiService.inquireTask(request).compose(RxSchedulers.mainThread).subscribe(observer);
        addSubscribe(observer);
    }
}
