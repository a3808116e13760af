// Stand-in for the OpenMediation SDK's interstitial listener (see OmAds).
package com.openmediation.sdk.interstitial;

import com.openmediation.sdk.utils.error.Error;
import com.openmediation.sdk.utils.model.Scene;

public interface InterstitialAdListener {
    void onInterstitialAdAvailabilityChanged(boolean available);

    void onInterstitialAdShowed(Scene scene);

    void onInterstitialAdClosed(Scene scene);

    void onInterstitialAdClicked(Scene scene);

    void onInterstitialAdShowFailed(Scene scene, Error error);
}
