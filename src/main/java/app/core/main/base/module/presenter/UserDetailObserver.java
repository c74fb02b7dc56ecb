/*
 * Stores the received user details through LoginUtils before passing them to showUserDetail, so
 * saved user data is already current when the page refreshes; the body matches UserInfoObserver.
 */
package app.core.main.base.module.presenter;

import cn.albevo.photo.scanner.rai.core.bean.auth.UserDetailBean;
import cn.albevo.photo.scanner.rai.util.LoginUtils;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.ResponseObserver;

/**
 * 用户详情：保存用户并交给页面
 */
public class UserDetailObserver extends ResponseObserver<UserDetailBean> {

    public final GoldVipComboPresenter presenter;

    public UserDetailObserver(GoldVipComboPresenter presenter, ActivityContract view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserDetailBean userDetailBean) {
        LoginUtils.saveUser(userDetailBean);
        presenter.view.showUserDetail(userDetailBean);
    }
}
