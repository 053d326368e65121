/*
 * Wraps Log at three levels: info, error and debug.
 */
package util;

import android.util.Log;

/**
 * The app's one logger: each call goes to android.util.Log under the given tag.
 */
public final class AppLogger {

    public static void info(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
