// Stand-in for the OpenMediation ad SDK (not on Maven Central). No ad network is reachable, so it
// serves only the ads that a test hands to RewardedVideoAd, InterstitialAd or BannerAd.
package com.openmediation.sdk;

public final class OmAds {
    static String userId;

    public static void init(InitConfiguration configuration, InitCallback callback) {
        callback.onSuccess();
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
