package com.anythink.core.api;

import java.util.List;

/**
 * Stand-in for the ad SDK's info on one served ad (an ad service, not served here). serve picks
 * the first network of the stand-in's mediation list that the placement does not filter.
 */
public class ATAdInfo {

    /** Network firm ids (CSJ, GDT, KS) in mediation order, with the ecpm each bids. */
    public static final int[] NETWORKS = {15, 8, 28};
    public static final double[] ECPMS = {30.5, 25.0, 20.0};
    public static int served;

    public String placementId;
    public int networkFirmId;
    public double ecpm;
    /** The ad's format: 0 native, 1 reward video, 2 banner, 3 interstitial, 4 splash. */
    public int adSourceAdType;
    public String showId;

    /**
     * Every ad here comes from the fixed NETWORKS and ECPMS tables: with "15" filtered the ad is
     * firm 8 at ecpm 25.0, with all three filtered null; in the SDK these values describe the ad
     * actually won.
     */
    public static ATAdInfo serve(String placementId, int format) {
        List<String> filtered = ATSDK.filters.get(placementId);
        for (int i = 0; i < NETWORKS.length; i++) {
            if (filtered == null || !filtered.contains(String.valueOf(NETWORKS[i]))) {
                ATAdInfo ad = new ATAdInfo();
                ad.placementId = placementId;
                ad.networkFirmId = NETWORKS[i];
                ad.ecpm = ECPMS[i];
                ad.adSourceAdType = format;
                ad.showId = placementId + "_" + (++served);
                return ad;
            }
        }
        return null;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public int getAdSourceAdType() {
        return adSourceAdType;
    }

    public String getShowId() {
        return showId;
    }

    public String getAdsourceId() {
        return placementId + "_" + networkFirmId;
    }

    public String getNetworkPlacementId() {
        return "np_" + networkFirmId + "_" + placementId;
    }

    public String getAdNetworkType() {
        return "Network";
    }

    @Override
    public String toString() {
        return "{\"network_firm_id\":" + networkFirmId + ",\"adunit_id\":\"" + placementId + "\",\"show_id\":\""
                + showId + "\",\"ecpm\":" + ecpm + ",\"adsource_id\":\"" + getAdsourceId() + "\"}";
    }
}
