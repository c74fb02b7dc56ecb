package app.scanner.core.module.common.contract;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * App设置页
 */
public interface AppSetContract extends ActivityContract {

    /** 已退出登录 */
    void setAppSetView();
}
