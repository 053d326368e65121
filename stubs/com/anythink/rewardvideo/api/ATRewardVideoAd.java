package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.bytedance.pangle.activity.GenerateProxyActivity;
import com.kwad.sdk.api.proxy.BaseProxyActivity;
import com.qq.e.ads.ADActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's reward video (an ad service, not served here). A loaded ad stays ready
 * until shown; show starts the serving network's ad screen, which plays it: start once the screen is
 * created, then after ATSDK.PLAY_MILLIS reward, end and close, and the screen finishes.
 */
public class ATRewardVideoAd {

    /** The latest ad object of each placement, which the auto ad's status reads. */
    public static final Map<String, ATRewardVideoAd> placements = new HashMap<>();
    /** The ad object whose ad the next network screen plays. */
    public static ATRewardVideoAd showing;

    public final String placementId;
    public ATRewardVideoListener listener;
    public ATAdInfo ready;
    public ATAdInfo playing;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
        placements.put(placementId, this);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATSDK.load(placementId, 1, new ATSDK.LoadResult() {
            @Override
            public void onLoaded(ATAdInfo ad) {
                ready = ad;
                listener.onRewardedVideoAdLoaded();
            }

            @Override
            public void onFailed(AdError error) {
                listener.onRewardedVideoAdFailed(error);
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready);
    }

    public void show(Activity activity) {
        final ATAdInfo ad = ready;
        ready = null;
        if (ad == null) {
            ATSDK.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRewardedVideoAdPlayFailed(new AdError("4005", "No ad is ready to show", "", ""), null);
                }
            });
            return;
        }
        showing = this;
        playing = ad;
        int network = ad.getNetworkFirmId();
        Class<? extends Activity> screen = network == 15 ? GenerateProxyActivity.class
                : network == 8 ? ADActivity.class : BaseProxyActivity.class;
        activity.startActivity(new Intent(activity, screen));
    }

    /** Called by a network's ad screen once it is created: plays the shown ad there. */
    public static void play(final Activity screen) {
        final ATRewardVideoAd video = showing;
        final ATAdInfo ad = video.playing;
        ATSDK.MAIN.post(new Runnable() {
            @Override
            public void run() {
                video.listener.onRewardedVideoAdPlayStart(ad);
            }
        });
        // Reward, play end and close all fire on one timer and the screen finishes itself, whereas
        // in the SDK they follow the viewer watching and closing the ad.
        ATSDK.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                video.listener.onReward(ad);
                video.listener.onRewardedVideoAdPlayEnd(ad);
                video.listener.onRewardedVideoAdClosed(ad);
                screen.finish();
            }
        }, ATSDK.PLAY_MILLIS);
    }
}
