package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * Stand-in for the ad SDK's native ad loader (an ad service, not served here). getNativeAd hands
 * out the loaded ad once.
 */
public class ATNative {

    public final Context context;
    public final String placementId;
    public final ATNativeNetworkListener listener;
    public Map<String, Object> localExtra;
    public NativeAd ready;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Only stored and never read here; the SDK takes the ad's render size from it.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        ATSDK.load(placementId, 0, new ATSDK.LoadResult() {
            @Override
            public void onLoaded(ATAdInfo ad) {
                ready = new NativeAd(ad);
                listener.onNativeAdLoaded();
            }

            @Override
            public void onFailed(AdError error) {
                listener.onNativeAdLoadFail(error);
            }
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = ready;
        ready = null;
        return ad;
    }
}
