/*
 * Reads single values from a named SharedPreferences file and keeps no state between calls.
 */
package com.belrenor.storage;

import android.content.Context;

public final class LocalStorage {

    /**
     * The string stored under key in the SharedPreferences file, or null when there is none or no
     * context.
     */
    public static String getString(Context context, String file, String key) {
        // Without a context no preferences file can be opened, so the lookup is skipped.
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }
}
