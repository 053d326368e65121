/*
 * A Runnable that stores one ad's JSON in a private preferences file, keyed by the cache key plus
 * a fixed suffix.
 */
package com.belrenor.adcache;

import android.content.Context;

import org.json.JSONObject;

/**
 * Persists an ad's JSON in "sdm_adx_rp_sdk" under cacheKey + "_PL_SY", where findAd reads it.
 */
public final class AdCacheWriteTask implements Runnable {
    public final AdCacheStore cacheStore;
    public final JSONObject json;
    public final String cacheKey;

    public AdCacheWriteTask(AdCacheStore cacheStore, JSONObject json, String cacheKey) {
        this.cacheStore = cacheStore;
        this.json = json;
        this.cacheKey = cacheKey;
    }

    @Override
    public void run() {
        // commit writes to disk before returning, blocking the thread it runs on, and its success
        // flag is ignored; a cacheKey of "p1" becomes the key "p1_PL_SY".
        cacheStore.context.getSharedPreferences("sdm_adx_rp_sdk", Context.MODE_PRIVATE).edit()
                .putString(cacheKey + "_PL_SY", json.toString()).commit();
    }
}
