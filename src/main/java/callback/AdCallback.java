/*
 * Reports a native or banner load: the loaded ad of either kind, an error with code, message and
 * source, or a close.
 */
package callback;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNative;

/**
 * Events of a native or banner load.
 */
public interface AdCallback {
    void onNativeLoaded(ATNative nativeAd);

    void onBannerLoaded(ATBannerView bannerView);

    void onError(int code, String message, String source);

    void onClose();
}
