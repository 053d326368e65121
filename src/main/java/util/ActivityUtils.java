/*
 * Turns an activity into a class-name string that is never null.
 */
package util;

import android.app.Activity;

public final class ActivityUtils {

    /**
     * The screen an ad shows on, by its class name; "" for none.
     */
    public static String describe(Activity activity) {
        return activity == null ? "" : activity.getClass().getName();
    }
}
