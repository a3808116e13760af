// Stand-in for the OpenMediation SDK's interstitial ads (see OmAds). It is ready only after a test
// handed it an ad with serveForTest; showAd plays that ad once.
package com.openmediation.sdk.interstitial;

import com.openmediation.sdk.utils.model.Scene;

public final class InterstitialAd {
    private static InterstitialAdListener listener;
    private static boolean served;

    public static void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    public static void serveForTest() {
        served = true;
    }

    public static boolean isReady() {
        return served;
    }

    public static void showAd() {
        if (!served) {
            return;
        }
        served = false;
        Scene scene = new Scene("Default");
        listener.onInterstitialAdShowed(scene);
        listener.onInterstitialAdClosed(scene);
    }
}
