// Stand-in for the OpenMediation SDK's rewarded videos (see OmAds). It is ready only after a test
// handed it an ad with serveForTest; showAd plays that ad once, rewarding it only when watched to
// the end.
package com.openmediation.sdk.video;

import com.openmediation.sdk.utils.model.Scene;

public final class RewardedVideoAd {
    private static RewardedVideoListener listener;
    private static Boolean served;

    public static void setAdListener(RewardedVideoListener adListener) {
        listener = adListener;
    }

    public static void serveForTest(boolean watchedToEnd) {
        served = watchedToEnd;
    }

    public static boolean isReady() {
        return served != null;
    }

    public static void showAd() {
        if (served == null) {
            return;
        }
        boolean watchedToEnd = served;
        served = null;
        Scene scene = new Scene("Default");
        listener.onRewardedVideoAdShowed(scene);
        listener.onRewardedVideoAdStarted(scene);
        if (watchedToEnd) {
            listener.onRewardedVideoAdEnded(scene);
            listener.onRewardedVideoAdRewarded(scene);
        }
        listener.onRewardedVideoAdClosed(scene);
    }
}
