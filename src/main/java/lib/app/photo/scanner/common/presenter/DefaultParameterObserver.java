/*
 * Observer for the default-parameter request: it stores the returned isInterfaceReplace value in
 * the preferences under the same key. Errors follow the base behavior of closing the view's
 * dialogs and calling its error hook.
 */
package lib.app.photo.scanner.common.presenter;

import cn.albevo.photo.scanner.rai.core.bean.AppConfigDto;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.ResponseObserver;

import common.app.storage.DateFormatUtils;

/**
 * 默认参数：isInterfaceReplace 存入偏好设置，修复页据此直接调用处理接口或走任务接口
 */
public class DefaultParameterObserver extends ResponseObserver<AppConfigDto> {

    public DefaultParameterObserver(SplashPresenter presenter, ActivityContract view) {
        super(view);
    }

    @Override
    public void onNext(AppConfigDto appConfigDto) {
        // put picks the stored type from the value's runtime class, and a null value removes the
        // key.
        DateFormatUtils.put("isInterfaceReplace", appConfigDto.getIsInterfaceReplace());
    }
}
