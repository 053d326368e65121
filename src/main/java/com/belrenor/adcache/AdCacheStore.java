/*
 * Holds loaded ads in a ConcurrentHashMap by cache key so several threads can share it, and the
 * map accepts no null keys or values.
 */
package com.belrenor.adcache;

import android.content.Context;

import com.belrenor.data.AdData;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The in-memory ads by cache key, and the context their persisted copies are stored with.
 */
public final class AdCacheStore {
    public final Context context;
    public final ConcurrentHashMap<String, AdData> cache = new ConcurrentHashMap<>();

    public AdCacheStore(Context context) {
        this.context = context;
    }
}
