package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * Stand-in for the ad SDK's splash (an ad service, not served here). show puts the loaded ad's view
 * in the container and plays show, then dismiss after ATSDK.PLAY_MILLIS.
 */
public class ATSplashAd {

    public final Context context;
    public final String placementId;
    public final ATSplashAdListener listener;
    /**
     * Stored but never used: loads here never time out, so onAdLoaded always gets false and
     * onAdLoadTimeout never fires, unlike the SDK, where this fetch timeout can end the load.
     */
    public final int timeout;
    public Map<String, Object> localExtra;
    public ATAdInfo ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int timeout) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.timeout = timeout;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void loadAd() {
        ATSDK.load(placementId, 4, new ATSDK.LoadResult() {
            @Override
            public void onLoaded(ATAdInfo ad) {
                ready = ad;
                listener.onAdLoaded(false);
            }

            @Override
            public void onFailed(AdError error) {
                listener.onNoAdError(error);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        final ATAdInfo ad = ready;
        ready = null;
        if (ad == null) {
            return;
        }
        container.addView(ATSDK.adView(activity, ad));
        ATSDK.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(ad);
            }
        });
        ATSDK.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismiss(ad, new ATSplashAdExtraInfo());
            }
        }, ATSDK.PLAY_MILLIS);
    }
}
