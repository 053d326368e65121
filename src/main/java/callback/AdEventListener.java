/*
 * Carries an ad panel's events for AdPlugin to pass on to Dart: success, show with scene and
 * position, reward, click, error, progress and close.
 */
package callback;

import com.anythink.core.api.ATAdInfo;

/**
 * Events of an ad panel, as AdPlugin's wires pass them on to Dart.
 */
public interface AdEventListener {
    void onSuccess();

    void onAdShow(ATAdInfo adInfo, String scene, String position);

    void onReward(ATAdInfo adInfo);

    void onAdClick(ATAdInfo adInfo);

    void onError(int code, String message, String source);

    void onProgress(int progress);

    void onAdClose(ATAdInfo adInfo);
}
