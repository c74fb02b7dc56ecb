/*
 * Stand-in for the ad SDK's splash callback (lib.ad.sdk, not served by any registry): the stand-in
 * manager has no ads and only ever reports an error.
 */
package lib.ad.sdk.core.callback;

public interface SplashAdListener {

    void onAdError();
}
