/*
 * Presenter for the result preview page. Its only own state is the API service, taken from the
 * shared RetrofitManager when the presenter is created.
 */
package cn.albevo.photo.scanner.rai.presenter;

import cn.albevo.photo.scanner.rai.view.PicResultPreviewView;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.app.shared.net.ApiService;
import com.scanner.photo.app.shared.net.RetrofitManager;

public class PicResultPreviewPresenter extends BasePresenterImpl<PicResultPreviewView> {

    public ApiService repository = RetrofitManager.getInstance().getApi();
}
