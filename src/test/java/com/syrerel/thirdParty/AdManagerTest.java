/*
 * Robolectric tests that drive the AdManager singleton the way the game's Unity side would,
 * through showAd, purchase and sendEvent. Ads come only from the stub SDK classes, which a test
 * loads with serveForTest before the call. The results are read back from three places: messages
 * logged under the "Unity" tag, the latest toast, and the children of the banner container inside
 * the launcher activity's layout.
 */
package com.syrerel.thirdParty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.huiyiyou.endlesstemplerun.aha.UnityPlayerActivity;
import com.openmediation.sdk.banner.BannerAd;
import com.openmediation.sdk.interstitial.InterstitialAd;
import com.openmediation.sdk.video.RewardedVideoAd;
import com.syrerel.jumpyjumpy.flat.R;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private UnityPlayerActivity activity;
    private AdManager adManager;
    private RelativeLayout banners;

    @Before
    public void start() {
        // setup() drives the activity through onCreate, so the layout is built and AdManager.init
        // has run before any test body.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        adManager = AdManager.getInstance();
        banners = activity.findViewById(R.id.banner_ad_container);
    }

    /**
     * Returns the message text of each ShadowLog entry under the tag, in the order it was logged.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Each entry reads "GameObject.Method(message)", because the UnityPlayer stub logs
     * UnitySendMessage in that form.
     */
    private static List<String> unity() {
        return logged("Unity");
    }

    @Test
    public void startShowsPlayerBeneathBannerContainerAndInitsAdManager() {
        // The banner container and the player share one parent, and the player sits at index 0, so
        // it is drawn beneath the banners.
        assertSame(activity.mainLayout, banners.getParent());
        assertTrue(activity.mainLayout.getChildAt(0) instanceof UnityPlayer);
        assertSame(activity.mainLayout, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // No rewarded ad was served, so showAd(1) must report AdFailed(1) to Unity.
        adManager.showAd(1);
        assertEquals(List.of("AdmobUtil.AdFailed(1)"), unity());
    }

    @Test
    public void rewardedAdSucceedsOnlyWhenWatchedToTheEnd() {
        RewardedVideoAd.serveForTest(true);
        adManager.showAd(1);
        // The second ad closes without being watched to the end, so it fails too. The third call
        // finds nothing served, and the toast comes from that call.
        RewardedVideoAd.serveForTest(false);
        adManager.showAd(1);
        adManager.showAd(1);
        assertEquals(List.of("AdmobUtil.AdSucceed(1)", "AdmobUtil.AdFailed(1)", "AdmobUtil.AdFailed(1)"), unity());
        assertEquals("RewardAd not ready", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialIsShownOnlyWhenHandedIn() {
        // Startup may already have logged under this tag, so only lines added after this count are
        // compared.
        int before = logged("NineAppsManager").size();
        // With no interstitial served, this call must log nothing at all.
        adManager.showAd(2);
        assertEquals(before, logged("NineAppsManager").size());
        InterstitialAd.serveForTest();
        adManager.showAd(2);
        assertEquals(List.of("onInterstitialAdAvailabilityChanged Default", "onInterstitialAdClosed Default"),
                logged("NineAppsManager").subList(before, before + 2));
        // Interstitials send no message to Unity.
        assertTrue(unity().isEmpty());
    }

    @Test
    public void bannerShowsAtTheBottomHidesAndRecoversFromAFailedLoad() {
        View first = new View(activity);
        BannerAd.serveForTest(first);
        adManager.showAd(3);
        assertSame(first, banners.getChildAt(0));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) first.getLayoutParams();
        // getRules() is indexed by verb; TRUE at ALIGN_PARENT_BOTTOM pins the view to the
        // container's bottom edge.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        // Code 6 must empty the container, and code 5 must then put the newly served view in.
        adManager.showAd(6);
        assertEquals(0, banners.getChildCount());
        View second = new View(activity);
        BannerAd.serveForTest(second);
        adManager.showAd(5);
        assertSame(second, banners.getChildAt(0));

        adManager.showAd(4);
        // Nothing is served at this point, because the stub's loadAd used up the second view.
        // After this failure, one showAd(3) with an ad served still leaves the container empty;
        // only the next call shows the ad.
        adManager.showAd(3);
        assertEquals(0, banners.getChildCount());
        View third = new View(activity);
        BannerAd.serveForTest(third);
        adManager.showAd(3);
        assertEquals(0, banners.getChildCount());
        adManager.showAd(3);
        assertSame(third, banners.getChildAt(0));
    }

    @Test
    public void purchaseFollowsTheRewardedAdAndThenClears() {
        RewardedVideoAd.serveForTest(true);
        // The Unity log must hold each purchase call's result in order, and the showAd(1) that
        // follows must still fail.
        adManager.purchase(0);
        assertEquals("Purchase Succeed", ShadowToast.getTextOfLatestToast());
        adManager.purchase(1);
        assertEquals("Purchase Failed", ShadowToast.getTextOfLatestToast());
        adManager.showAd(1);
        assertEquals(List.of("AdManager.PurchaseSucceed(ok)", "AdManager.PurchaseFailed(ok)", "AdmobUtil.AdFailed(1)"),
                unity());
    }

    @Test
    public void sendEventLogsTheAnalyticsEvent() {
        adManager.sendEvent("level_end", "3");
        String event = logged("FirebaseAnalytics").get(0);
        // Bundle key order is not fixed, so the parameters are checked with contains. The time
        // value itself is not checked.
        assertTrue(event, event.startsWith("level_end ") && event.contains("exam_params=3") && event.contains("exam_time="));
    }

    @Test
    public void eachShowAdCallActsOnItsOwnType() throws InterruptedException {
        View banner = new View(activity);
        BannerAd.serveForTest(banner);
        // The calls come from a non-main thread, as Unity's calls do.
        Thread unityThread = new Thread(() -> {
            adManager.showAd(3);
            adManager.showAd(1);
        });
        unityThread.start();
        unityThread.join();
        // Runs whatever the calls posted to the main looper, so the banner change has landed
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(banner, banners.getChildAt(0));
        assertEquals(List.of("AdmobUtil.AdFailed(1)"), unity());
    }
}
