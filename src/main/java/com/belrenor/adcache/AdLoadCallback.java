/*
 * Links one AdRequest to its listener. AdTimeoutTask calls deliverCached when the fallback delay
 * passes, and AdRequestDispatcher routes the ad server's answer to onResponse. scheduler and
 * timeoutTask must be set by whoever schedules the timeout, or the answer cannot cancel it.
 */
package com.belrenor.adcache;

import com.belrenor.data.AdData;
import com.belrenor.request.AdRequest;
import com.belrenor.scheduler.TaskScheduler;

import org.json.JSONObject;

/**
 * Hands one load's ads to its request's listener: the cached copy and the ad server's answer.
 */
public final class AdLoadCallback {
    public final AdCacheManager manager;
    public final AdRequest request;
    public TaskScheduler scheduler;
    public AdTimeoutTask timeoutTask;

    public AdLoadCallback(AdCacheManager manager, AdRequest request) {
        this.manager = manager;
        this.request = request;
    }

    public void deliverCached(AdData adData) {
        request.listener.onAdLoaded(adData);
    }

    // The ad server's answer: a still pending delayed cached copy is cancelled, the ad saved and handed on
    public void onResponse(JSONObject json) {
        if (scheduler != null && timeoutTask != null) {
            // Cancelling only removes a post that is still pending; if the cached copy already
            // went out, the listener receives a second ad here.
            scheduler.cancel(timeoutTask);
        }
        AdData adData = AdData.fromJson(request.placementId, json);
        manager.saveAd(request.placementId, adData, json);
        request.listener.onAdLoaded(adData);
    }
}
