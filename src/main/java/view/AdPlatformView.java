/*
 * Embeds one ad in a Flutter platform view. The constructor reads the creation params, opens the
 * view's channel and starts a load through AdManager, with itself as the callback. The loaded
 * callbacks swap the ad view into the container, while onError and onClose send JSON strings to
 * Dart. dispose only empties the container.
 */
package view;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;

import ads.flutter.plugin.AdPlugin;
import app.ads.AdManager;
import callback.AdCallback;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

import org.json.JSONObject;

/**
 * A native (adType "1") or banner ("3") ad inside the Dart UI. The creation params give the
 * placement "id" and the size in dp, "width" and "height"; errors and closes go to Dart on the
 * view's own channel, orbit.nova.view.<id>.
 */
public class AdPlatformView implements PlatformView, AdCallback {
    /**
     * Every callback clears this before adding a view, so it holds at most one ad view.
     */
    public final FrameLayout container;
    public final MethodChannel channel;
    public String postId;

    public AdPlatformView(AdViewContext context, BinaryMessenger messenger, int id, Map<String, Object> creationParams, String adType) {
        container = new FrameLayout(context);
        channel = new MethodChannel(messenger, "orbit.nova.view." + id);
        // Both stay 0 when there are no creation params or a value is not a Number.
        float width = 0;
        float height = 0;
        if (creationParams != null) {
            // A missing id leaves postId null, which goes to AdManager and appears in the JSON as
            // the text "null".
            postId = (String) creationParams.get("id");
            width = toFloat(creationParams.get("width"));
            height = toFloat(creationParams.get("height"));
        }
        if ("1".equals(adType)) {
            // The native load uses the plugin's Activity rather than this view's context, and it
            // gets the width but not the height.
            AdManager.getInstance().loadNative(AdPlugin.getInstance().getActivity(), postId, 1, width, this);
        } else if ("3".equals(adType)) {
            AdManager.getInstance().showBanner(context, postId, width, height, this);
        }
    }

    public static float toFloat(Object value) {
        // Dart numbers may arrive as Integer or Double, so any Number is taken: 320 gives 320.0f,
        // while the string "320" gives 0.
        return value instanceof Number ? ((Number) value).floatValue() : 0;
    }

    @Override
    public void onNativeLoaded(ATNative nativeAd) {
        NativeAd ad = nativeAd.getNativeAd();
        // With no ad, the container keeps whatever it showed before.
        if (ad != null) {
            ATNativeAdView adView = new ATNativeAdView(container.getContext());
            ad.renderAdContainer(adView, null);
            container.removeAllViews();
            container.addView(adView);
        }
    }

    @Override
    public void onBannerLoaded(ATBannerView bannerView) {
        container.removeAllViews();
        container.addView(bannerView);
    }

    @Override
    public void onError(int code, String message, String source) {
        // JSONObject.quote escapes and wraps the message, so a"b is sent as "a\"b".
        channel.invokeMethod("didError", "{\"id\":\"" + postId + "\",\"message\":" + JSONObject.quote(message) + "}");
    }

    @Override
    public void onClose() {
        // The ad view is removed before Dart hears of the close.
        container.removeAllViews();
        channel.invokeMethod("didClose", "{\"id\":\"" + postId + "\"}");
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void dispose() {
        container.removeAllViews();
    }
}
