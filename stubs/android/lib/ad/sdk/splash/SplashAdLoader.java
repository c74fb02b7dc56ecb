/*
 * Stand-in for the ad SDK's splash loader (the ad SDKs are not served): there is no ad to show, so
 * every request reports an ad error to its listener at once.
 */
package lib.ad.sdk.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import lib.ad.sdk.splash.listener.SplashAdListener;

public class SplashAdLoader {

    private static final SplashAdLoader INSTANCE = new SplashAdLoader();

    public static SplashAdLoader getInstance() {
        return INSTANCE;
    }

    public void showSplashAd(Activity activity, View skipView, ViewGroup container, int type, SplashAdListener listener) {
        listener.onAdError();
    }
}
