package lib.app.photo.scanner.common.mvp;

import cn.albevo.photo.scanner.rai.core.bean.other.GetAdTypeRateBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 启动页
 */
public interface SplashView extends ActivityContract {

    /** 通用配置已取到 */
    void setCommonListInfo();

    /** 通用配置没取到 */
    void setCommonListInfoError();

    /** 保存各种广告的概率权重 */
    void setAdTypeRate(GetAdTypeRateBean data);

    /** 准备好后放开屏广告 */
    void prepareSplashAd(boolean rateLoaded);

    /** 应用在前台时进入首页 */
    void delayToSecondsFinish();

    /** 直接进入首页 */
    void delayToMillisFinish();
}
