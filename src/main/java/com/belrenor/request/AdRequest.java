/*
 * An immutable description of one placement load: the placement id, the cached AdData or null, and
 * the Listener that onAdLoaded reaches, possibly twice when a cached copy precedes the server's
 * answer.
 */
package com.belrenor.request;

import com.belrenor.data.AdData;

/**
 * A load for one placement: the cached ad (null when none) and the listener the ad is handed to.
 */
public class AdRequest {
    public final String placementId;
    public final AdData adData;
    public final Listener listener;

    public AdRequest(String placementId, AdData adData, Listener listener) {
        this.placementId = placementId;
        this.adData = adData;
        this.listener = listener;
    }

    public interface Listener {
        void onAdLoaded(AdData adData);
    }
}
