/*
 * Chains the login and user-detail requests. A failed login status becomes an ApiException.
 * Otherwise the returned token is stored under LoginUtils.KEY_TOKEN, and the user-detail request
 * is returned so the stream continues with it.
 */
package scanapp.core.lib.module.common.presenter;

import cn.albevo.photo.scanner.rai.core.bean.BaseResponse;
import cn.albevo.photo.scanner.rai.core.bean.auth.UserDetailBean;
import cn.albevo.photo.scanner.rai.util.LoginUtils;

import com.scanner.photo.app.shared.net.ApiUtil;

import common.app.storage.DateFormatUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import lib.app.photo.scanner.common.utils.ResultTransformer;

/**
 * 登录返回 token 后保存它，再取用户详情
 */
public class LoginMapper implements Function<BaseResponse<String>, ObservableSource<BaseResponse<UserDetailBean>>> {

    public final LoginPresenter presenter;

    public LoginMapper(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<BaseResponse<UserDetailBean>> apply(BaseResponse<String> response) {
        if (response.getStatus() != BaseResponse.SUCCESS) {
            return Observable.error(new ResultTransformer.ApiException(response.getStatus(), response.getMsg()));
        }
        // The token is saved before the detail request is built, and it stays saved even if that
        // request then fails.
        DateFormatUtils.put(LoginUtils.KEY_TOKEN, response.getData());
        // subscribeOn(Schedulers.io()) runs the detail request on the IO pool, whichever thread
        // the login response arrived on.
        return presenter.api.getUserDetail(ApiUtil.sign(ApiUtil.getBaseParams())).subscribeOn(Schedulers.io());
    }
}
