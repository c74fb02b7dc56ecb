package scanner.photo.app.main.core.contract;

import cn.albevo.photo.scanner.rai.core.bean.other.SoftUpdateBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 主页面
 */
public interface BaseView extends ActivityContract {

    /** 版本检查结果 */
    void handleSoftUpdate(SoftUpdateBean softUpdateBean);
}
