/*
 * Bridges the Unity game to the ad and analytics layers. Unity calls showAd, purchase and
 * sendEvent, and ad outcomes come back through AdResult, which turns them into UnitySendMessage
 * calls. One shared instance holds the activity, the last ad type and a pending purchase index.
 * init must run first, because every show and toast goes through the stored activity. Purchases
 * are served by a rewarded ad, and AdResult reports that ad's outcome as a purchase while curPayId
 * is zero or more.
 */
package com.syrerel.thirdParty;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.huiyiyou.endlesstemplerun.aha.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

public class AdManager {
    private static AdManager mAdManager;
    private FirebaseAnalytics firebaseAnalytics;
    private UnityPlayerActivity mAct;

    public void TrackerEvent(String category,String action, String label){}
    /**
     * Holds the last type passed to showAd. AdResult echoes it back to Unity, so a showAd call
     * made before a result arrives changes the reported value.
     */
    private int mAdIndex = 0;
    /**
     * -1 means no purchase is pending. purchase sets it, and AdResult resets it once the result is
     * routed.
     */
    private int curPayId = -1;
    /**
     * Created on the first call and then shared by every caller.
     */
    public static AdManager getInstance(){
        if(mAdManager == null){
            mAdManager = new AdManager();
        }
        return mAdManager;
    }

    public void init(UnityPlayerActivity app){
        mAct = app;
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(mAct);
        // Starts the ad SDK and reads the activity's layout, so the activity's mainLayout must
        // already be in place.
        NineAppsManager.getInstance().init(mAct);
    }

    /**
     * The UI-thread runnable acts on this call's own type, even when a later call comes before it
     * runs. Types 3/5 show the banner, 4/6 hide it, and other values do nothing. It always returns
     * true.
     */
    public  boolean showAd(final int type){
        mAdIndex = type;
        Log.i("adManager","show "+mAdIndex);
        mAct.runOnUiThread(new Runnable() {
            public void run() {
                switch (type){
                    case 1:
                        NineAppsManager.getInstance().showRewardAd();
                        break;
                    case 2:
                        NineAppsManager.getInstance().showInterstitialAd();
                        break;
                    case 3:
                    case 5:
                        NineAppsManager.getInstance().showBannerAd();
                        break;
                    case 4:
                    case 6:
                        NineAppsManager.getInstance().hideBannerAd();
                        break;
                }
            }
        });
        return true;
    }

    /**
     * The index only serves as a pending flag. The rewarded ad's outcome becomes the purchase
     * result, and the product id reported is whatever AdResult receives.
     */
    public boolean purchase(int index){
        curPayId = index;
        NineAppsManager.getInstance().showRewardAd();
        return true;
    }

    //firebase
    public void sendEvent(String eventName, String eventParams){
        Bundle bundle = new Bundle();
        // Each event carries the current epoch time in milliseconds next to the raw parameter
        // string.
        bundle.putLong("exam_time",System.currentTimeMillis());
        bundle.putString("exam_params",eventParams);
        firebaseAnalytics.logEvent(eventName,bundle);
    }

    public void purchaseResult(boolean isSuccess, String pId){
        if(isSuccess){
            UnityPlayer.UnitySendMessage("AdManager","PurchaseSucceed",""+pId);
            showMessage("Purchase Succeed");
        }else{
            UnityPlayer.UnitySendMessage("AdManager","PurchaseFailed",""+pId);
            showMessage("Purchase Failed");
        }
    }

    /**
     * Example: purchase(2) sets curPayId to 2. A rewarded ad closed without a reward then gives
     * AdResult(false,"ok"), which sends PurchaseFailed with "ok" and resets curPayId, so later ad
     * results go to AdmobUtil.
     */
    public void AdResult(boolean isSuccess, String pId){
        Log.i("AdMamager",""+isSuccess);
        if(curPayId >-1){
            purchaseResult(isSuccess,pId);
            curPayId = -1;
        }else{
            if(isSuccess){
                UnityPlayer.UnitySendMessage("AdmobUtil","AdSucceed",""+ mAdIndex);
            }else{
                UnityPlayer.UnitySendMessage("AdmobUtil","AdFailed",""+ mAdIndex);
            }
        }
    }

    //显示toast
    public void showMessage(final String message){
        mAct.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(mAct, message,Toast.LENGTH_SHORT).show();
            }
        });
    }

}
