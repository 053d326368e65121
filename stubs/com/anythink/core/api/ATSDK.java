package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the TopOn ad SDK (an ad service, not served here). It records its settings, keeps
 * the filtered network firm ids per placement, and answers every load by a post on the main looper:
 * an AdError before start(), the ad of the first network not filtered after it.
 */
public class ATSDK {

    public static String appId;
    public static String appKey;
    public static String channel;
    public static boolean adLogoVisible = true;
    public static boolean networkLogDebug;
    public static boolean started;
    public static final Map<String, List<String>> filters = new HashMap<>();

    /** How long a shown ad plays before it ends and closes. */
    public static final long PLAY_MILLIS = 5000;

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Only the ids are recorded here; the SDK's init also prepares the SDK itself.
     */
    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static void setChannel(String channel) {
        ATSDK.channel = channel;
    }

    public static void setAdLogoVisible(boolean visible) {
        adLogoVisible = visible;
    }

    /**
     * Only the flag is stored here; in the SDK it turns on network logging.
     */
    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void start() {
        started = true;
    }

    public static void setFilterNetworkFirmIdList(String placementId, List<String> firmIds) {
        filters.put(placementId, firmIds);
    }

    /** The stand-in's load: answers on the main looper with the served ad or the error. */
    public static void load(final String placementId, final int format, final LoadResult result) {
        // Every load is answered locally on a later main looper turn, never from the ad networks
        // the SDK contacts.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    result.onFailed(new AdError("2002", "SDK not started", "", ""));
                    return;
                }
                ATAdInfo ad = ATAdInfo.serve(placementId, format);
                if (ad == null) {
                    result.onFailed(new AdError("4001", "No fill, every network is filtered", "", ""));
                } else {
                    result.onLoaded(ad);
                }
            }
        });
    }

    /** The view a loaded splash, native or banner ad draws. */
    public static View adView(Context context, ATAdInfo ad) {
        TextView view = new TextView(context);
        view.setText("Ad " + ad.getPlacementId() + " by network " + ad.getNetworkFirmId());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFFFE082);
        view.setTextColor(0xFF212121);
        return view;
    }

    public interface LoadResult {
        void onLoaded(ATAdInfo ad);

        void onFailed(AdError error);
    }
}
