/*
 * A plain holder of one placement's ad, filled by fromJson from the ad server's JSON. It keeps the
 * ids, store flags, load time, intervals and an expiry that isExpired checks against the current
 * clock.
 */
package com.belrenor.data;

import org.json.JSONObject;

/**
 * One placement's ad as the ad server answered it. Times are epoch milliseconds, intervals
 * milliseconds; an expireTime of 0 never expires.
 */
public class AdData {
    public String placementId;
    public String adId;
    public int storeFlag;
    public int noStoreFlag;
    public long loadTime;
    public long refreshInterval;
    public long fallbackDelay;
    public long expireTime;

    // Tells the ad server which ad is cached
    public String getCacheInfo() {
        return adId;
    }

    public boolean isExpired() {
        // An expireTime of 0 never expires; with an expireTime of 5000, the ad counts as expired
        // from the millisecond the clock reaches 5000.
        return expireTime > 0 && System.currentTimeMillis() >= expireTime;
    }

    public static AdData fromJson(String placementId, JSONObject json) {
        AdData adData = new AdData();
        adData.placementId = placementId;
        // The opt getters never throw: a missing key gives "" or 0, so an answer without
        // expireTime never expires and one without fallbackDelay has a delay of 0.
        adData.adId = json.optString("adId");
        adData.storeFlag = json.optInt("storeFlag");
        adData.noStoreFlag = json.optInt("noStoreFlag");
        adData.loadTime = json.optLong("loadTime");
        adData.refreshInterval = json.optLong("refreshInterval");
        adData.fallbackDelay = json.optLong("fallbackDelay");
        adData.expireTime = json.optLong("expireTime");
        return adData;
    }
}
