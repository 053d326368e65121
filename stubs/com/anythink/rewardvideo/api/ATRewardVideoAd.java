package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's reward video (an ad service, not served here). A loaded ad stays ready
 * until shown; show plays start, then after ATSDK.PLAY_MILLIS reward, end and close.
 */
public class ATRewardVideoAd {

    /** The latest ad object of each placement, which the auto ad's status reads. */
    public static final Map<String, ATRewardVideoAd> placements = new HashMap<>();

    public final String placementId;
    public ATRewardVideoListener listener;
    public ATAdInfo ready;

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
        ATSDK.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdPlayStart(ad);
            }
        });
        ATSDK.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onReward(ad);
                listener.onRewardedVideoAdPlayEnd(ad);
                listener.onRewardedVideoAdClosed(ad);
            }
        }, ATSDK.PLAY_MILLIS);
    }
}
