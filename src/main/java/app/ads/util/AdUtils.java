/*
 * Gathers small helpers for the ad code behind one lazily created instance. It supplies the
 * partner SiteChannel loads, screen sizes and dp conversion from the application context
 * ZenithCore holds, forgiving integer parsing and HTML hint text.
 */
package app.ads.util;

import android.text.Html;
import android.util.DisplayMetrics;

import app.ads.HintManager;
import app.channel.SiteChannel;

import com.jalsaren.orbit.ZenithCore;
import com.jalsaren.orbit.core.pulsar.packet.Partner;

/**
 * Small helpers of the ad code: the partner, sizes of the screen and in pixels, numbers and hint
 * text.
 */
public final class AdUtils {
    public static volatile AdUtils instance;

    public static AdUtils getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check inside the lock keeps two threads from both
        // creating one.
        if (instance == null) {
            synchronized (AdUtils.class) {
                if (instance == null) {
                    instance = new AdUtils();
                }
            }
        }
        return instance;
    }

    public Partner getPartner() {
        return SiteChannel.getInstance().loadPartner();
    }

    public int dpToPx(float value) {
        return HintManager.dpToPx(ZenithCore.getInstance().getAppContext(), value);
    }

    /**
     * 0 for null or text that is not a whole number.
     */
    public int toInt(String value) {
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42, while "4.5", "abc" and
            // "3000000000", which is beyond int range, all give 0.
            return Integer.parseInt(value.trim());
        } catch (Throwable t) {
            return 0;
        }
    }

    public int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * Hint texts may carry HTML markup such as colours and line breaks.
     */
    public CharSequence formatText(String text) {
        // Html.fromHtml with a flags argument exists from API 24 on.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    private DisplayMetrics getDisplayMetrics() {
        return ZenithCore.getInstance().getAppContext().getResources().getDisplayMetrics();
    }
}
