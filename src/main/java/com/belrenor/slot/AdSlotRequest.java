/*
 * The placement id is fixed once the request is built, while cacheInfo starts null and may be set
 * later.
 */
package com.belrenor.slot;

/**
 * What is sent to the ad server for one placement; cacheInfo names the ad already cached.
 */
public class AdSlotRequest {
    public final String placementId;
    public String cacheInfo;

    public AdSlotRequest(String placementId) {
        this.placementId = placementId;
    }
}
