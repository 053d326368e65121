/*
 * Keeps one shared instance over the "orbit_prefs" file. getInstance returns null until init runs,
 * and each later init replaces the instance.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key-value store over one SharedPreferences file. init must run first, as ZenithCore
 * does in onCreate.
 */
public final class AppPreferences {

    public static volatile AppPreferences instance;

    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app.
        preferences = context.getSharedPreferences("orbit_prefs", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context lets the instance outlive any Activity passed in.
        instance = new AppPreferences(context.getApplicationContext());
    }

    public static AppPreferences getInstance() {
        return instance;
    }

    /**
     * Returns "" for a key that was never stored.
     */
    public String getString(String key) {
        // The "" default means a missing key and a stored empty string look the same.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, so a read right after sees the new value but the
        // file may not be written yet.
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
