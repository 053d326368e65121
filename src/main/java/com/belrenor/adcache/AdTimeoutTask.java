/*
 * A Runnable posted with the fallback delay that hands a cached ad to its AdLoadCallback. The
 * callback cancels it by this exact instance, so the same object must be both scheduled and
 * stored.
 */
package com.belrenor.adcache;

import com.belrenor.data.AdData;

/**
 * Delivers the cached copy once the fallback delay has passed without the ad server's answer.
 */
public final class AdTimeoutTask implements Runnable {
    public final AdLoadCallback callback;
    public final AdData adData;

    public AdTimeoutTask(AdLoadCallback callback, AdData adData) {
        this.callback = callback;
        this.adData = adData;
    }

    @Override
    public void run() {
        callback.deliverCached(adData);
    }
}
