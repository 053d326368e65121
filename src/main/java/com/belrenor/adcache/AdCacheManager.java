/*
 * Keeps ad data per placement in an in-memory map inside AdCacheStore, backed by a JSON copy in
 * local storage. On each load it decides whether to serve the cached ad, request a fresh one, or
 * do both. saveAd fills memory and may queue a write to storage. findAd reads memory first, then
 * falls back to storage and refills memory. removeAd clears both. loadAd takes an AdRequest
 * carrying any cached AdData and routes it through AdRequestDispatcher and AdLoadCallback, plus a
 * scheduled AdTimeoutTask when a fallback delay applies; cache keys combine SDKContext's key
 * prefix with the placement id.
 */
package com.belrenor.adcache;

import android.content.Context;
import android.text.TextUtils;

import com.belrenor.data.AdData;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.storage.LocalStorage;
import com.belrenor.request.AdRequest;
import com.belrenor.util.KeyUtils;
import com.belrenor.slot.AdSlotRequest;
import com.belrenor.sdk.core.SDKContext;
import com.belrenor.prefs.PreferencesManager;
import com.belrenor.scheduler.TaskScheduler;
import com.belrenor.scheduler.TaskSchedulerProvider;

import org.json.JSONObject;

public final class AdCacheManager {
    public static volatile AdCacheManager instance;
    /**
     * Built once, with whatever context SDKContext holds when the singleton is first created, so
     * SDKContext must have its context by then. If that context is null, saveAd stores nothing and
     * removeAd skips storage.
     */
    public final AdCacheStore cacheStore = new AdCacheStore(SDKContext.getInstance().getContext());
    public final AdRequestDispatcher requestDispatcher = new AdRequestDispatcher();
    /**
     * Double-checked locking: the volatile field lets callers skip the lock once it is set, and
     * the second null check inside the lock stops two racing threads from each building a manager.
     */
    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        return instance;
    }
    public final void saveAd(String placementId, AdData adData, JSONObject json) {
        String keyPrefix = SDKContext.getInstance().getKeyPrefix();
        Context context = cacheStore.context;
        // If any of the three guards fails (no context, empty prefix or empty placement id), the
        // call is dropped silently and neither memory nor storage is touched.
        if (context != null) {
            if (!TextUtils.isEmpty(keyPrefix)) {
                if (!TextUtils.isEmpty(placementId)) {
                    String cacheKey = KeyUtils.join(keyPrefix, placementId);
                    cacheStore.cache.put(cacheKey, adData);
                    // Writing to storage needs all three conditions: storeFlag of 1, a JSON to
                    // write, and noStoreFlag not equal to 1. Otherwise the ad lives only in memory
                    // for this process.
                    if (adData.storeFlag == 1 && json != null && adData.noStoreFlag != 1) {
                        TaskExecutor.getInstance().execute(new AdCacheWriteTask(cacheStore, json, cacheKey));
                    }
                }
            }
        }
    }
    public final AdData findAd(String placementId) {
        String keyPrefix = SDKContext.getInstance().getKeyPrefix();
        String cacheKey = keyPrefix + placementId;
        AdData adData = cacheStore.cache.get(cacheKey);
        // On a miss, the stored JSON is parsed and put back in memory, so the next lookup hits the
        // map. An empty stored value or a parse failure returns null.
        if (adData == null) {
            // Fall back to the persisted copy
            String storedJson = LocalStorage.getString(cacheStore.context, "sdm_adx_rp_sdk", cacheKey + "_PL_SY");
            if (!TextUtils.isEmpty(storedJson)) {
                try {
                    adData = AdData.fromJson(placementId, new JSONObject(storedJson));
                    cacheStore.cache.put(cacheKey, adData);
                    return adData;
                } catch (Throwable unused) {
                }
            }
        }
        return adData;
    }
    public final void removeAd(String placementId, AdData adData) {
        // A null adData leaves everything in place, even if an entry is cached for this placement.
        if (adData == null) {
            return;
        }
        String keyPrefix = SDKContext.getInstance().getKeyPrefix();
        String cacheKey = KeyUtils.join(keyPrefix, placementId);
        // Memory is cleared before the context check, so the in-memory entry goes even when
        // storage cannot be reached; storage errors are swallowed.
        cacheStore.cache.remove(cacheKey);
        Context context = cacheStore.context;
        String storageKey = KeyUtils.join(cacheKey, "_PL_SY");
        if (context == null) {
            return;
        }
        try {
            PreferencesManager.getInstance().getStore(context, "sdm_adx_rp_sdk").remove(storageKey);
        } catch (Throwable unused) {
        }
    }
    public final void loadAd(AdRequest adRequest) {
        if (adRequest == null) {
            return;
        }
        String placementId = adRequest.placementId;
        try {
            AdData adData = adRequest.adData;
            AdSlotRequest adSlotRequest = new AdSlotRequest(placementId);
            AdLoadCallback adLoadCallback = new AdLoadCallback(this, adRequest);
            // With no cached data, or with expired data, only a network request is made and
            // nothing is delivered from the cache.
            if (adData == null) {
                requestDispatcher.dispatch(adSlotRequest, adLoadCallback);
            } else {
                // cacheInfo is attached to every request for a placement that has cached data,
                // including the refresh requests below.
                adSlotRequest.cacheInfo = adData.getCacheInfo();
                if (adData.isExpired()) {
                    requestDispatcher.dispatch(adSlotRequest, adLoadCallback);
                } else {
                    // Cached data is older than the refresh interval: refresh it,
                    // delivering the cached copy right away or after the fallback delay
                    if (System.currentTimeMillis() - adData.loadTime > adData.refreshInterval) {
                        long fallbackDelay = adData.fallbackDelay;
                        // Example: if now minus loadTime is 90000 ms and refreshInterval is 60000,
                        // this branch runs. With a fallbackDelay of 0, the cached ad is delivered
                        // at once and a request is still dispatched below.
                        if (fallbackDelay <= 0) {
                            adLoadCallback.deliverCached(adData);
                        } else {
                            TaskScheduler scheduler = TaskSchedulerProvider.getInstance().scheduler;
                            adLoadCallback.scheduler = scheduler;
                            // With no scheduler, no timeout task is created, so this method
                            // delivers nothing from the cache on this path and only the dispatched
                            // request can answer.
                            if (scheduler != null) {
                                AdTimeoutTask adTimeoutTask = new AdTimeoutTask(adLoadCallback, adData);
                                // The task is stored on the callback next to the scheduler, so
                                // AdLoadCallback holds handles to both.
                                adLoadCallback.timeoutTask = adTimeoutTask;
                                scheduler.schedule(adTimeoutTask, fallbackDelay);
                            }
                        }
                        requestDispatcher.dispatch(adSlotRequest, adLoadCallback);
                    } else {
                        // When the data's age is within the refresh interval, the cached ad is
                        // delivered and no request is sent.
                        adLoadCallback.deliverCached(adData);
                    }
                }
            }
        } catch (Throwable unused) {
        }
    }
}
