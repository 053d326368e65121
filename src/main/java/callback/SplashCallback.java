/*
 * Follows one splash ad from load, error or timeout through show, click and close.
 */
package callback;

import com.anythink.splashad.api.ATSplashAd;

/**
 * Events of a splash load and show.
 */
public interface SplashCallback {
    void onLoaded(ATSplashAd splashAd);

    void onError(int code, String message, String source);

    void onTimeout();

    void onShow();

    void onClick();

    void onClose();
}
