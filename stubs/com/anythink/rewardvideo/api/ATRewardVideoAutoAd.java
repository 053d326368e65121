package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdStatusInfo;

/**
 * Stand-in for the ad SDK's auto-loaded reward video (an ad service, not served here): the status
 * of the ad cached for a placement.
 */
public class ATRewardVideoAutoAd {

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        // Reads ATRewardVideoAd's ads; the SDK keeps auto-loaded ads apart.
        ATRewardVideoAd ad = ATRewardVideoAd.placements.get(placementId);
        return ad != null ? ad.checkAdStatus() : new ATAdStatusInfo(null);
    }
}
