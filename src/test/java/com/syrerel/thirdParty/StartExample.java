package com.syrerel.thirdParty;

import com.huiyiyou.endlesstemplerun.aha.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app and calls AdManager as the game's Unity scripts do, printing what the app logs. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() {
        // Copies every log line to standard output, so the run can be read.
        ShadowLog.stream = System.out;
        // setup runs onCreate, which initialises AdManager before the calls below.
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        AdManager adManager = AdManager.getInstance();
        // No banner view is served, so this load fails.
        adManager.showAd(3);
        adManager.showAd(4);
        adManager.showAd(1);
        adManager.purchase(0);
        adManager.sendEvent("level_start", "1");
    }
}
