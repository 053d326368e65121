/*
 * Hands out Store wrappers over private SharedPreferences files by name. Each getStore call builds
 * a new wrapper, while the platform shares one SharedPreferences object per file name.
 */
package com.belrenor.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesManager {

    public static final PreferencesManager instance = new PreferencesManager();

    public static PreferencesManager getInstance() {
        return instance;
    }

    public Store getStore(Context context, String file) {
        return new Store(context.getSharedPreferences(file, Context.MODE_PRIVATE));
    }

    // One SharedPreferences file; each change is written back
    public static final class Store {
        public final SharedPreferences preferences;

        public Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void remove(String key) {
            // apply changes the values in memory at once and writes to disk in the background,
            // unlike the blocking commit in AdCacheWriteTask.
            preferences.edit().remove(key).apply();
        }
    }
}
