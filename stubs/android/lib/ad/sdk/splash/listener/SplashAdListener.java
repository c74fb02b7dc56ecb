/*
 * Stand-in for the ad SDK's splash listener of the hot-start page (the ad SDKs are not served):
 * when the ad fails (the stand-in loader never has one) the page that asked for it is closed.
 */
package lib.ad.sdk.splash.listener;

import android.app.Activity;

public class SplashAdListener {

    public final Activity activity;

    public SplashAdListener(Activity activity) {
        this.activity = activity;
    }

    public void onAdError() {
        activity.finish();
    }
}
