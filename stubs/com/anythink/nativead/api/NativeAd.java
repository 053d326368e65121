package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

/**
 * Stand-in for one loaded native ad of the ad SDK (an ad service, not served here): it renders
 * itself into the ad view it is given.
 */
public class NativeAd {

    public final ATAdInfo adInfo;

    public NativeAd(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.removeAllViews();
        view.addView(selfRenderView != null ? selfRenderView : ATSDK.adView(view.getContext(), adInfo));
    }
}
