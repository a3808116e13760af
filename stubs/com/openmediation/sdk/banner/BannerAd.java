// Stand-in for the OpenMediation SDK's banner (see OmAds). loadAd serves the view that a test
// handed in with serveForTest, once; with none it reports a failed load.
package com.openmediation.sdk.banner;

import android.view.View;

import com.openmediation.sdk.utils.error.Error;

public class BannerAd {
    private static View served;
    private final String placementId;
    private BannerAdListener listener;
    private AdSize size;

    public BannerAd(String placementId, BannerAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void serveForTest(View view) {
        served = view;
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void loadAd() {
        if (listener == null) {
            return;
        }
        View view = served;
        served = null;
        if (view != null) {
            listener.onBannerAdLoaded(placementId, view);
        } else {
            listener.onBannerAdLoadFailed(placementId, new Error("no ad network: no " + size + " to serve"));
        }
    }

    public void destroy() {
        listener = null;
    }
}
