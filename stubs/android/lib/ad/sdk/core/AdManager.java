/*
 * Stand-in for the ad SDK's manager (lib.ad.sdk, not served by any registry): it has no ads, so
 * every splash request reports an error at once and the caller goes on.
 */
package lib.ad.sdk.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import lib.ad.sdk.core.callback.SplashAdListener;

public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** 开屏广告：没有广告可放，直接回调 onAdError */
    public void showSplashAd(Activity activity, View skipView, ViewGroup container, int type, SplashAdListener listener) {
        listener.onAdError();
    }
}
