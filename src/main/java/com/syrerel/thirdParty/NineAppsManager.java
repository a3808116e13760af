/*
 * Wraps the OpenMediation SDK for rewarded, interstitial and banner ads behind one shared
 * instance. init starts the SDK, sets the user id, registers the rewarded and interstitial
 * listeners and builds a banner. It must run before any show call, since those calls use the
 * stored activity and the banner container. Rewarded outcomes flow through rewardCallback into
 * AdManager.AdResult, where 1 means rewarded and 2 means failed or closed without a reward. The
 * banner moves between three states: building it sets load, a loaded view sets show, and a failed
 * load sets idle and drops it.
 */
package com.syrerel.thirdParty;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.huiyiyou.endlesstemplerun.aha.UnityPlayerActivity;
import com.syrerel.jumpyjumpy.flat.R;
import com.openmediation.sdk.InitCallback;
import com.openmediation.sdk.InitConfiguration;
import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.banner.AdSize;
import com.openmediation.sdk.banner.BannerAd;
import com.openmediation.sdk.banner.BannerAdListener;
import com.openmediation.sdk.interstitial.InterstitialAd;
import com.openmediation.sdk.interstitial.InterstitialAdListener;
import com.openmediation.sdk.utils.error.Error;
import com.openmediation.sdk.utils.model.Scene;
import com.openmediation.sdk.video.RewardedVideoAd;
import com.openmediation.sdk.video.RewardedVideoListener;

public class NineAppsManager {
    static private NineAppsManager instance;
    /**
     * When true, init swaps in the test key and placement ids and turns on SDK logging.
     */
    private boolean isTest = false;
    private String appkey = "YOUR_APP_KEY";
    private String userid = "jumpyjumpy-v1-0-3";
    private String bannerAdId = "10064";
    private String nativeAdId = "66b30ae0-dd3f-11eb-9790-ad6ea0b67876";
    private String interstitialAdId = "10062";
    private String rewardAdId = "10063";
    private UnityPlayerActivity myApp;
    /**
     * Set by the rewarded callback and read when the ad closes, so the close handler knows whether
     * the reward was earned. It is reset after each close.
     */
    private boolean isGetReward = false;
    private BannerAd mBannerAd = null;
    /**
     * idle means there is no usable banner object, load means one is built but not yet shown, and
     * show means its view sits in adParent.
     */
    private NineAppsADState mBannerState = NineAppsADState.idle;
    /**
     * Every banner view is placed in this container.
     */
    private RelativeLayout adParent;
    private static String TAG = "NineAppsManager";

    static public NineAppsManager getInstance(){
        if(instance == null){
            instance = new NineAppsManager();
        }
        return instance;
    }

    public void init(UnityPlayerActivity app){
        myApp = app;
        // The layout must hold banner_ad_container, because the banner code uses adParent without
        // a null check.
        adParent = myApp.mainLayout.findViewById(R.id.banner_ad_container);

        if(isTest){
            appkey = "YOUR_TEST_APP_KEY";
            bannerAdId = "4900";
            interstitialAdId = "4901";
            rewardAdId = "4903";
        }

        // The init result is only logged. The listeners and the banner below are set up without
        // waiting for it.
        OmAds.init(new InitConfiguration.Builder()
                .appKey(appkey)
                .logEnable(isTest)
                .build(), new InitCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG,"OmAds init success ");
            }

            @Override
            public void onError(Error error) {
                Log.d(TAG,"OmAds init error "+error.toString());
            }
        });
        OmAds.setUserId(userid);
        loadReward();
        loadInterstitial();
        loadBanner();
    }

    /**
     * Only registers the listener. The rewarded ad itself is shown by showRewardAd.
     */
    private void loadReward(){
        RewardedVideoAd.setAdListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {
                Log.d(TAG,"onRewardedVideoAvailabilityChanged available"+b);
            }

            @Override
            public void onRewardedVideoAdShowed(Scene scene) {
                Log.d(TAG,"onRewardedVideoAdShowed scene"+scene);
            }

            @Override
            public void onRewardedVideoAdShowFailed(Scene scene, Error error) {
                Log.d(TAG,"onRewardedVideoAdShowed scene"+scene+"error= "+error.toString());
                // A failed show is reported as failure (2) right away.
                rewardCallback(2);
            }

            @Override
            public void onRewardedVideoAdClicked(Scene scene) {
                Log.d(TAG,"onRewardedVideoAdClicked scene"+scene);
            }

            @Override
            public void onRewardedVideoAdClosed(Scene scene) {
                Log.d(TAG,"onRewardedVideoAdClosed scene"+scene);
                // The result depends on whether onRewardedVideoAdRewarded ran since the last
                // close.
                if(isGetReward){
                    rewardCallback(1);
                }else{
                    rewardCallback(2);
                }
                // Reset so that the next ad starts as not rewarded.
                isGetReward = false;
            }

            @Override
            public void onRewardedVideoAdStarted(Scene scene) {
                Log.d(TAG,"onRewardedVideoAdStarted scene"+scene);
            }

            @Override
            public void onRewardedVideoAdEnded(Scene scene) {
                Log.d(TAG,"onRewardedVideoAdEnded scene"+scene);
            }

            @Override
            public void onRewardedVideoAdRewarded(Scene scene) {
                isGetReward = true;
                Log.d(TAG,"onRewardedVideoAdRewarded scene"+scene);
            }
        });
    }

    /**
     * Interstitial events are only logged. Nothing goes back to AdManager, so Unity gets no result
     * for ad type 2.
     */
    public void loadInterstitial(){
        InterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialAdAvailabilityChanged(boolean b) {
                Log.d(TAG,"onInterstitialAdAvailabilityChanged "+b);
            }

            @Override
            public void onInterstitialAdShowed(Scene scene) {
                Log.d(TAG,"onInterstitialAdAvailabilityChanged "+scene);
            }

            @Override
            public void onInterstitialAdClosed(Scene scene) {
                Log.d(TAG,"onInterstitialAdClosed "+scene);
            }

            @Override
            public void onInterstitialAdClicked(Scene scene) {
                Log.d(TAG,"onInterstitialAdClicked "+scene);
            }

            @Override
            public void onInterstitialAdShowFailed(Scene scene, Error error) {
                Log.d(TAG,"onInterstitialAdShowFailed "+scene);
            }
        });
    }

    /**
     * Builds a new banner without requesting an ad and marks it load. The actual request is made
     * in showBannerAd through loadAd.
     */
    public void loadBanner(){
        mBannerAd = new BannerAd(bannerAdId,new BannerAdListener() {
            @Override
            public void onBannerAdLoaded(String s, View view) {
                Log.d(TAG,"onBannerAdLoaded placementId="+s);
                // An Android view can have only one parent, so the banner view is detached from
                // any earlier parent before it is added.
                if(view.getParent()!=null) {
                    ((ViewGroup)view.getParent()).removeView(view);
                }

                // Clears any earlier banner so the container holds only this one.
                adParent.removeAllViews();

                RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);//banner显示在下方
                adParent.addView(view,bannerParams);
                mBannerState = NineAppsADState.show;
            }

            @Override
            public void onBannerAdClicked(String s) {
                Log.d(TAG,"onBannerAdClicked placementId="+s);
            }

            @Override
            public void onBannerAdLoadFailed(String s, Error error) {
                Log.d(TAG,"onBannerAdLoadFailed placementId="+s+"error="+error.toString());
                // Dropping the banner makes the next showBannerAd rebuild it through loadBanner,
                // which leaves it in load. A second show call then requests the ad.
                mBannerState = NineAppsADState.idle;
                if(mBannerAd != null){
                    mBannerAd.destroy();
                    mBannerAd = null;
                }
            }
        });
        mBannerAd.setAdSize(AdSize.BANNER);
        mBannerState = NineAppsADState.load;
    }

    public void showRewardAd(){
        // When no ad is ready, the user sees a toast and the caller still gets a failure result,
        // so a pending purchase is reported as failed.
        if(RewardedVideoAd.isReady()){
            RewardedVideoAd.showAd();
        }else{
            showMessage("RewardAd not ready");
            rewardCallback(2);
        }
    }

    /**
     * If no interstitial is ready, the call does nothing and no result is sent.
     */
    public void showInterstitialAd(){
        if(InterstitialAd.isReady()){
            InterstitialAd.showAd();
        }
    }

    public void showBannerAd(){
        // Example: in state load the banner calls loadAd. In state show nothing happens, since the
        // banner is already placed. If the state is idle or the banner is null, it is only
        // rebuilt.
        if(mBannerAd != null && mBannerState != NineAppsADState.idle){
            if(mBannerState == NineAppsADState.load){
                mBannerAd.loadAd();
            }
        }else{
            loadBanner();
        }
    }

    /**
     * Hiding destroys the current banner, shown or still loading, and builds a new unloaded one, so
     * the next show requests a fresh ad.
     */
    public void hideBannerAd(){
        // When the state is idle there is no banner to remove, so nothing happens.
        if(mBannerState != NineAppsADState.idle){
            if(mBannerAd != null){
                adParent.removeAllViews();
                mBannerAd.destroy();
            }
            loadBanner();
        }
    }

    private void showMessage(final String message){
        myApp.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(myApp, message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only 1 counts as success, and the id passed on is always "ok".
     */
    public void rewardCallback(int result){
        AdManager.getInstance().AdResult(result == 1,"ok");
    }
}
