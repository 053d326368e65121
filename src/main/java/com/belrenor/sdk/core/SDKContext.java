/*
 * Keeps one process-wide SDKContext that init replaces whole, so a reader of instance sees a
 * context and prefix from the same call, never a mix.
 */
package com.belrenor.sdk.core;

import android.content.Context;

/**
 * The SDK's app context and the prefix its cache keys start with. Until init runs both are null.
 */
public final class SDKContext {

    /**
     * volatile, so a thread that reads instance after init sees the new object.
     */
    public static volatile SDKContext instance = new SDKContext(null, null);

    public final Context context;
    public final String keyPrefix;

    public SDKContext(Context context, String keyPrefix) {
        this.context = context;
        this.keyPrefix = keyPrefix;
    }

    public static void init(Context context, String keyPrefix) {
        // A null context throws here before instance changes; the application context keeps the
        // SDK from holding on to an Activity.
        instance = new SDKContext(context.getApplicationContext(), keyPrefix);
    }

    public static SDKContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }
}
