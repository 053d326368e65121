/*
 * Writes each map entry as a name=value cookie for one URL, then flushes so they persist.
 */
package util;

import android.webkit.CookieManager;

import java.util.Map;

/**
 * Puts cookies into the WebView cookie store.
 */
public final class CookieSync {

    public static void setCookies(String url, CookieManager cookieManager, Map<String, String> cookies) {
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            cookieManager.setCookie(url, cookie.getKey() + "=" + cookie.getValue());
        }
        // flush runs once after all entries, not once per cookie.
        cookieManager.flush();
    }
}
