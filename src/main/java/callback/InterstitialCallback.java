/*
 * Follows one interstitial from its load or load error through show, click and close.
 */
package callback;

import com.anythink.interstitial.api.ATInterstitial;

/**
 * Events of an interstitial load and show.
 */
public interface InterstitialCallback {
    void onLoaded(ATInterstitial interstitial);

    void onError(int code, String message, String source);

    void onShow();

    void onClick();

    void onClose();
}
