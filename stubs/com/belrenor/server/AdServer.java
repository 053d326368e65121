package com.belrenor.server;

import android.os.Handler;
import android.os.Looper;

import com.belrenor.slot.AdSlotRequest;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad server (an outside service, not served here). It answers a slot request
 * with a new ad for the requested placement: a fresh adId and the time it was served. The answer
 * comes on the main looper after latencyMs, as a network answer would.
 */
public final class AdServer {

    public static long latencyMs;

    public interface Answer {
        void onAnswer(JSONObject json);
    }

    public static void request(AdSlotRequest slotRequest, Answer answer) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            JSONObject json = new JSONObject();
            try {
                json.put("placementId", slotRequest.placementId);
                json.put("adId", UUID.randomUUID().toString());
                json.put("loadTime", System.currentTimeMillis());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            answer.onAnswer(json);
        }, latencyMs);
    }
}
