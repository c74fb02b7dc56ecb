/*
 * Stand-in for the ad SDK's configuration (lib.ad.sdk, not served by any registry): the app only
 * asks for the instance; the platform rates live in the app's preferences.
 */
package lib.ad.sdk.core;

public class AdConfig {

    private static final AdConfig INSTANCE = new AdConfig();

    public static AdConfig getInstance() {
        return INSTANCE;
    }
}
