package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * Stand-in for the ad SDK's banner view (an ad service, not served here): a loaded ad is drawn
 * inside it.
 */
public class ATBannerView extends FrameLayout {

    public String placementId;
    public Map<String, Object> localExtra;
    public ATBannerListener listener;
    public ATAdInfo adInfo;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Only stored and never read here, whereas the SDK reads the banner's size from it.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.load(placementId, 2, new ATSDK.LoadResult() {
            @Override
            public void onLoaded(ATAdInfo ad) {
                adInfo = ad;
                removeAllViews();
                addView(ATSDK.adView(getContext(), ad));
                listener.onBannerLoaded();
            }

            @Override
            public void onFailed(AdError error) {
                listener.onBannerFailed(error);
            }
        });
    }
}
