package com.huiyiyou.endlesstemplerun.aha;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.syrerel.jumpyjumpy.flat.R;
import com.syrerel.thirdParty.AdManager;
import com.unity3d.player.UnityPlayer;

/**
 * The launcher activity. It shows the Unity player view beneath the banner container and starts
 * AdManager.
 */
public class UnityPlayerActivity extends Activity {
    /**
     * Holds the inflated R.layout.main, which contains the banner container; tests reach it
     * through this field.
     */
    public FrameLayout mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null root, the root element's own layout attributes are not applied;
        // setContentView fills the window with it instead.
        mainLayout = (FrameLayout) getLayoutInflater().inflate(R.layout.main, null);
        // Index 0 puts the player below every child of R.layout.main, so the banner container
        // draws on top of it.
        mainLayout.addView(new UnityPlayer(this), 0);
        setContentView(mainLayout);
        // Runs after setContentView, so views of R.layout.main can already be found through the
        // activity.
        AdManager.getInstance().init(this);
    }
}
