package com.qq.e.ads;

import android.app.Activity;
import android.os.Bundle;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

/**
 * Stand-in for Tencent GDT's ad screen (an ad network, not served here):
 * a plain activity that plays the reward video the ad SDK shows.
 */
public class ADActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ATRewardVideoAd.play(this);
    }
}
