package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

/**
 * Stand-in for the ad SDK's interstitial (an ad service, not served here). show plays the loaded
 * ad: show, then close after ATSDK.PLAY_MILLIS.
 */
public class ATInterstitial {

    public final String placementId;
    public ATInterstitialListener listener;
    public ATAdInfo ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATSDK.load(placementId, 3, new ATSDK.LoadResult() {
            @Override
            public void onLoaded(ATAdInfo ad) {
                ready = ad;
                listener.onInterstitialAdLoaded();
            }

            @Override
            public void onFailed(AdError error) {
                listener.onInterstitialAdLoadFail(error);
            }
        });
    }

    public void show(Activity activity) {
        final ATAdInfo ad = ready;
        ready = null;
        ATSDK.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ad == null) {
                    listener.onInterstitialAdVideoError(new AdError("4005", "No ad is ready to show", "", ""));
                } else {
                    listener.onInterstitialAdShow(ad);
                }
            }
        });
        if (ad == null) {
            return;
        }
        // Close fires on a timer here, with no click or video events, whereas in the SDK close
        // follows the viewer dismissing the ad.
        ATSDK.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdClose(ad);
            }
        }, ATSDK.PLAY_MILLIS);
    }
}
