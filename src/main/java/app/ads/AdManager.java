/*
 * Wraps the ad SDK behind one shared singleton: it starts the SDK once, then loads and shows
 * reward-video, splash, interstitial, native and banner ads, and passes each SDK event on to the
 * caller's callback. Reward-video state lives in fields: the ad object, the load and show
 * callbacks, and the timeout handler. This class is itself the SDK listener for that state, and a
 * 60-second timer races the SDK's load result. Splash and interstitial ads each sit in one field
 * that is reused until a close or failure event clears it, while each native or banner request
 * gets a fresh inner-class object. Failures carry a code from mapErrorCode and a tag made of a
 * prefix plus the postid.
 */
package app.ads;

import callback.AdCallback;
import callback.InitCallback;
import callback.InterstitialCallback;
import callback.RewardCallback;
import callback.RewardVideoCallback;
import callback.SplashCallback;
import app.ads.util.AdUtils;
import app.channel.AdConfigPlugin;
import util.AppLogger;
import util.AppPreferences;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.jalsaren.orbit.ZenithCore;
import com.jalsaren.orbit.core.pulsar.packet.AdPayload;
import ads.flutter.plugin.AdPlugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered as the listener of rewardVideoAd in loadRewardVideo, so the reward-video listener
 * methods below handle that ad's load and play events.
 */
public final class AdManager implements ATRewardVideoListener {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile AdManager instance;
    /**
     * Set only after initSdk has started the SDK and never reset, so every later initSdk call is
     * refused.
     */
    public boolean initialized = false;

    /**
     * Receives the load outcome (onLoaded or onError). It is set by loadRewardVideo, and
     * reportVideoError routes errors here even when they come from showing.
     */
    public RewardVideoCallback videoCallback;

    /**
     * Created by the first loadRewardVideo and then kept, so later calls reuse this object
     * whatever postid they pass.
     */
    public ATRewardVideoAd rewardVideoAd;
    /**
     * Receives play events (start, click, reward, close); set by showRewardVideo.
     */
    public RewardCallback rewardCallback;

    /**
     * Only one splash ad is held at a time. resetSplash clears it on error, dismiss or timeout, so
     * the next loadSplash builds a new one.
     */
    public ATSplashAd splashAd;
    public SplashCallback splashCallback;

    /**
     * Cleared by the listener on load failure, close or video error, so the next loadInterstitial
     * builds a new ad.
     */
    public ATInterstitial interstitialAd;
    public InterstitialCallback interstitialCallback;

    /**
     * Non-null only while a load timeout may still be pending; cancelTimeout drops it.
     */
    public Handler timeoutHandler;
    /**
     * 60 * 1000 = 60,000 ms, the time between loadRewardVideo starting a load and timeoutTask
     * running.
     */
    public long timeoutMillis = 60 * 1000L;
    /**
     * Runs when neither onRewardedVideoAdLoaded nor onRewardedVideoAdFailed has cancelled it in
     * time. A cached ad can still be ready, so it reports success in that case instead of a
     * timeout.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            AppLogger.error("AdCore", "loadAdvRewardVideo-->超时了");
            if (rewardVideoAd == null) {
                reportVideoError("load timeout ad  error");
                return;
            }
            if (isVideoReady()) {
                notifyAdReady();
            } else {
                reportVideoError("load timeout");
            }
        }
    };

    //----------------------- base ----------------------->

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    //----------------------- base ----------------------->

    /*
     * 缓存激励视频
     * */
    public String cacheAutoAd(String postid) {
        // An empty or null postid returns "" and leaves the stored key untouched.
        if (TextUtils.isEmpty(postid)) {
            return "";
        }

        // Cleared before the lookup so that, when nothing is found or the check throws,
        // buildPayload sends no key left over from an earlier ad.
        clearVideoCache();

        try {
            ATAdStatusInfo atAdStatusInfo = ATRewardVideoAutoAd.checkAdStatus(postid);
            if (atAdStatusInfo != null && atAdStatusInfo.getATTopAdInfo() != null) {
                // The key is the stored "started" count, an underscore, then AdConfigPlugin's md5
                // of the top ad's info text; with started = 3 it reads "3_" followed by the hash.
                String key = AppPreferences.getInstance().getInt("started", 0) + "_" + AdConfigPlugin.getInstance().md5(atAdStatusInfo.getATTopAdInfo().toString());
                AppPreferences.getInstance().putString("video_cache", key);
                return key;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Reached when the status or its top ad info is null, or the check threw; the caller gets
        // null, not "".
        return null;
    }

    /**
     * Called when the SDK reports load success or failure, so the timeout task cannot also report.
     * Nulling the field makes repeat calls do nothing.
     */
    public final void cancelTimeout() {
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }
    }

    /**
     * After this, load results and play events are dropped silently until new callbacks are set.
     */
    public void clearCallbacks() {
        videoCallback = null;
        rewardCallback = null;
    }

    public void setSplashListener(SplashCallback listener) {
        splashCallback = listener;
    }

    /**
     * Errors found here go through reportVideoError to videoCallback, not to the rewardCallback
     * passed in.
     */
    public void showRewardVideo(Activity activity, RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
        if (activity == null || activity.isFinishing()) {
            reportVideoError("activity is destroy");
            return;
        }

        if (rewardVideoAd == null) {
            reportVideoError("video object error");
            return;
        }

        try {
            // Playback results come back through the onRewardedVideoAdPlay* and onReward listener
            // methods.
            rewardVideoAd.show(activity);
        } catch (Throwable e) {
            e.printStackTrace();
            reportVideoError(e.getMessage());
        }
    }

    /*
     * 报告激励广告错误信息（失败、超时等）
     * */
    public final void reportVideoError(String msg) {
        AppLogger.error("AdCore", "videoError-->" + msg);
        if (videoCallback != null) {
            videoCallback.onError(msg);
        }
    }

    /**
     * Passes the shared rewardVideoAd object, which may hold a different postid than the caller
     * last asked for.
     */
    public final void notifyAdReady() {
        if (videoCallback != null) {
            videoCallback.onLoaded(rewardVideoAd);
        }
    }

    /**
     * Returns an empty payload for a null adInfo. Both id and ad_id hold the placement id, and
     * cache_md5 is the key stored by cacheAutoAd, or "" when none is stored.
     */
    public AdPayload buildPayload(ATAdInfo adInfo) {
        AdPayload adPayload = new AdPayload();
        if (adInfo == null) {
            return adPayload;
        }

        String key = getCachedVideoKey();
        adPayload.setId(adInfo.getPlacementId());
        adPayload.setAd_id(adInfo.getPlacementId());
        adPayload.setTrans_id(adInfo.getShowId());
        adPayload.setAd_source_id(String.valueOf(adInfo.getAdsourceId()));
        adPayload.setAd_position_id(String.valueOf(adInfo.getNetworkPlacementId()));
        adPayload.setCache_md5(TextUtils.isEmpty(key) ? "" : key);
        return adPayload;
    }

    /**
     * Fills the same fields as buildPayload plus more from adInfo. ad_type and source_type both
     * take the ad-source ad type, and network_firm_id and network_id both take the network firm
     * id.
     */
    public AdPayload buildPayloadWithComponent(ATAdInfo adInfo, String componentContent) {
        AdPayload adPayload = new AdPayload();
        if (adInfo == null) {
            return adPayload;
        }

        String key = getCachedVideoKey();
        adPayload.setAd_source("9");
        adPayload.setId(adInfo.getPlacementId());
        adPayload.setAd_id(adInfo.getPlacementId());
        adPayload.setTrans_id(adInfo.getShowId());
        adPayload.setAd_type(String.valueOf(adInfo.getAdSourceAdType()));
        adPayload.setEcpm(String.valueOf(adInfo.getEcpm()));
        adPayload.setNetwork_firm_id(String.valueOf(adInfo.getNetworkFirmId()));
        adPayload.setNetwork_type(adInfo.getAdNetworkType());
        adPayload.setCache_md5(TextUtils.isEmpty(key) ? "" : key);
        adPayload.setComponent_content(TextUtils.isEmpty(componentContent) ? "" : componentContent);
        adPayload.setSource_type(String.valueOf(adInfo.getAdSourceAdType()));
        adPayload.setNetwork_id(String.valueOf(adInfo.getNetworkFirmId()));
        adPayload.setAd_source_id(String.valueOf(adInfo.getAdsourceId()));
        adPayload.setAd_position_id(String.valueOf(adInfo.getNetworkPlacementId()));
        return adPayload;
    }

    public final void clearVideoCache() {
        AppPreferences.getInstance().putString("video_cache", "");
    }

    /**
     * Returns whatever cacheAutoAd last stored, which is "" after clearVideoCache.
     */
    public String getCachedVideoKey() {
        return AppPreferences.getInstance().getString("video_cache");
    }

    public ATSplashAd getLoadedSplashAd() {
        return splashAd;
    }

    @Override
    public void onReward(ATAdInfo adInfo) {
        if (rewardCallback != null) {
            rewardCallback.onReward(adInfo);
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
        reportVideoError(adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
        if (rewardCallback != null) {
            rewardCallback.onClick(adInfo);
        }
    }

    /**
     * Starts loading the next ad while this one plays. That load reports through
     * onRewardedVideoAdLoaded or Failed to videoCallback, and a later loadRewardVideo may find it
     * ready at once.
     */
    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
        if (rewardCallback != null) {
            rewardCallback.onPlayStart(adInfo);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.load();
        }
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
        if (rewardCallback != null) {
            rewardCallback.onClosed(adInfo);
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        cancelTimeout();
        notifyAdReady();
    }

    /**
     * A failed refresh may still leave an earlier ad cached, so readiness is checked first and
     * reported as success before any error is passed on.
     */
    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        cancelTimeout();
        if (isVideoReady()) {
            notifyAdReady();
            return;
        }

        AdPlugin.getInstance().checkError(adError);
        reportVideoError(adError.getFullErrorInfo());
    }

    //-----------------------SDK----------------------->

    /*
     * 初始化SDK
     */
    public void initSdk(Context context, String appId, String appKey, String channel, boolean isDebug, InitCallback callback) {
        if (initialized) {
            if (callback != null) {
                callback.onError(0, "sdk repeat init", null);
            }
            return;
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            if (callback != null) {
                callback.onError(0, "appKey or appSecrecy is avail", null);
            }
            return;
        }

        // The channel is set before init, and the logo and network-log settings are applied before
        // start.
        ATSDK.setChannel(channel);
        ATSDK.init(context, appId, appKey);
        ATSDK.setAdLogoVisible(false);
        ATSDK.setNetworkLogDebug(false);
        ATSDK.start();

        this.initialized = true;
        if (callback != null) {
            callback.onShow();
        }
    }

    /**
     * Uses ZenithCore's application context and passes isDebug as true.
     */
    public void initSdkDefault(String appId, String appKey, String channel, InitCallback callback) {
        initSdkWithContext(appId, appKey, channel, true, callback);
    }

    public void initSdkWithContext(String appId, String appKey, String channel, boolean isDebug, InitCallback callback) {
        initSdk(ZenithCore.getInstance().getAppContext(), appId, appKey, channel, isDebug, callback);
    }

    /*
     * 检查激励广告是否已缓存好
     * */
    public boolean isVideoReady() {
        if (rewardVideoAd == null) return false;
        ATAdStatusInfo atAdStatusInfo = rewardVideoAd.checkAdStatus();
        return atAdStatusInfo != null && atAdStatusInfo.isReady();
    }

    /*
     * 加载横幅广告
     * */
    public void showBanner(Context context, String postid, float width, float height, AdCallback adCallBack) {
        if (TextUtils.isEmpty(postid)) {
            if (adCallBack != null) {
                adCallBack.onError(0, "postid is empty", "8_3" + "_" + postid);
            }
            return;
        }

        new BannerAd().loadBanner(context, postid, width, height, adCallBack);
    }

    /*
     * 加载插页
     * */
    public void loadInterstitial(Context context, String postid, String requestId, final InterstitialCallback callback) {
        if (TextUtils.isEmpty(postid)) {
            if (callback != null) {
                callback.onError(0, "postid is empty", "8_2" + "_" + postid);
            }
            return;
        }

        if (context == null) {
            if (callback != null) {
                callback.onError(0, "context is null", "8_2" + "_" + postid);
            }
            return;
        }

        interstitialCallback = callback;
        if (interstitialAd != null) {
            if (callback != null) {
                callback.onLoaded(interstitialAd);
            }
            return;
        }

        interstitialAd = new ATInterstitial(context, postid);
        // The listener reads the interstitialCallback field when each event fires, not the
        // callback argument, so a later loadInterstitial call redirects events.
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                if (interstitialCallback != null) {
                    interstitialCallback.onLoaded(interstitialAd);
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                AdPlugin.getInstance().checkError(adError);

                if (interstitialCallback != null) {
                    interstitialCallback.onError(mapErrorCode(adError), adError.getFullErrorInfo(), "8_2" + "_" + postid);
                }

                interstitialAd = null;
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                if (interstitialCallback != null) {
                    interstitialCallback.onClick();
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                if (interstitialCallback != null) {
                    interstitialCallback.onShow();
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                if (interstitialCallback != null) {
                    interstitialCallback.onClose();
                }

                interstitialAd = null;
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                if (interstitialCallback != null) {
                    interstitialCallback.onError(mapErrorCode(adError), adError.getDesc(), "8_2" + "_" + postid);
                }

                interstitialAd = null;
            }
        });
        interstitialAd.load();
    }

    /*
     * 加载开屏
     * */
    public void loadSplash(String postid, String requestId, final SplashCallback callback) {
        if (TextUtils.isEmpty(postid)) {
            if (callback != null) {
                callback.onError(0, "postid is empty", "8_6" + "_" + postid);
            }
            return;
        }

        splashCallback = callback;
        if (splashAd != null) {
            if (callback != null) {
                callback.onLoaded(splashAd);
            }
            return;
        }

        // Built with the application context rather than an activity. The last argument, 5000, is
        // the SDK's load timeout in milliseconds, after which onAdLoadTimeout fires.
        splashAd = new ATSplashAd(ZenithCore.getInstance().getAppContext(), postid, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                if (splashCallback != null) {
                    splashCallback.onLoaded(splashAd);
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                if (splashCallback != null) {
                    splashCallback.onError(mapErrorCode(adError), adError.getFullErrorInfo(), "8_6" + "_" + postid);
                }
                // Clears both the ad and the callback so the next loadSplash starts fresh.
                resetSplash();
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                if (splashCallback != null) {
                    splashCallback.onShow();
                }
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                if (splashCallback != null) {
                    splashCallback.onClick();
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                if (splashCallback != null) {
                    splashCallback.onClose();
                }
                resetSplash();
            }

            @Override
            public void onAdLoadTimeout() {
                if (splashCallback != null) {
                    splashCallback.onTimeout();
                }
                resetSplash();
            }
        }, 5000);

        // The full screen width and height go to the SDK as local extras, sizing the splash to the
        // screen.
        Map<String, Object> map = new HashMap<>();
        map.put("key_width", AdUtils.getInstance().getScreenWidth());
        map.put("key_height", AdUtils.getInstance().getScreenHeight());
        splashAd.setLocalExtra(map);
        splashAd.loadAd();
    }

    /*
     * 加载激励
     * */
    public void loadRewardVideo(String postid, RewardVideoCallback callback) {
        AppLogger.info("AdCore", "loadAdvRewardVideo-->postid:" + postid);
        videoCallback = callback;
        if (TextUtils.isEmpty(postid)) {
            reportVideoError("postid is empty");
            return;
        }

        if (rewardVideoAd == null) {
            rewardVideoAd = new ATRewardVideoAd(ZenithCore.getInstance().getAppContext(), postid);
            rewardVideoAd.setAdListener(this);
        }

        // A ready ad is reported at once, with no load and no timer.
        if (isVideoReady()) {
            AppLogger.info("AdCore", "loadAdvRewardVideo-->缓存广告不为空");
            notifyAdReady();
            return;
        }

        AppLogger.info("AdCore", "loadAdvRewardVideo-->开始缓存广告");
        // Removes any timer left by an earlier load so only one timeout can fire.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }

        // 开始缓存广告
        timeoutHandler = new Handler(Looper.myLooper());
        timeoutHandler.postDelayed(timeoutTask, timeoutMillis);
        rewardVideoAd.load();
    }

    /*
     * 加载原生广告
     * */
    public void loadNative(Activity activity, String postid, int adcount, float adWidth, final AdCallback callback) {
        if (TextUtils.isEmpty(postid)) {
            if (callback != null) {
                callback.onError(0, "postid is empty", "8_1" + "_" + postid);
            }
            return;
        }

        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onError(0, "activity is destroy", "8_1" + "_" + postid);
            }
            return;
        }

        new NativeAd().loadNative(activity, postid, adcount, adWidth, callback);
    }

    public void resetSplash() {
        splashAd = null;
        splashCallback = null;
    }

    /**
     * A null error maps to 0; otherwise the SDK's code string is converted by AdUtils.toInt.
     */
    public final int mapErrorCode(AdError adError) {
        if (adError == null) return 0;
        return AdUtils.getInstance().toInt(adError.getCode());
    }

    /**
     * Inner (non-static) so its listener can call mapErrorCode. Each instance holds one request's
     * callback and native loader.
     */
    public class NativeAd {
        public AdCallback callback;

        public ATNative nativeAd;

        public void loadNative(Activity activity, String postid, int adcount, float adWidth, AdCallback callback) {
            this.callback = callback;
            nativeAd = new ATNative(activity, postid, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoadFail(AdError nativeAdError) {
                    // Cleared on failure; on success the same object is handed to the callback.
                    nativeAd = null;
                    if (NativeAd.this.callback != null) {
                        NativeAd.this.callback.onError(mapErrorCode(nativeAdError),
                                nativeAdError.getFullErrorInfo(),
                                "8_1" + "_" + postid);
                    }
                }

                @Override
                public void onNativeAdLoaded() {
                    if (NativeAd.this.callback != null) {
                        NativeAd.this.callback.onNativeLoaded(nativeAd);
                    }
                }
            });

            Map<String, Object> localMap = new HashMap<>();
            // The width is converted from dp to px for the SDK; the height extra is passed as 0.
            localMap.put("key_width", AdUtils.getInstance().dpToPx(adWidth));
            localMap.put("key_height", 0);
            nativeAd.setLocalExtra(localMap);
            nativeAd.makeAdRequest();
        }
    }

    /**
     * Inner class holding one banner request's callback and view, so each showBanner call is
     * independent.
     */
    public class BannerAd {
        public AdCallback callback;

        public ATBannerView bannerView;

        public void loadBanner(Context context, String postid, float width, float height, AdCallback callback) {
            this.callback = callback;

            bannerView = new ATBannerView(context);
            bannerView.setPlacementId(postid);

            Map<String, Object> localMap = new HashMap<>();
            localMap.put("key_width", AdUtils.getInstance().dpToPx(width));
            localMap.put("key_height", AdUtils.getInstance().dpToPx(height));
            bannerView.setLocalExtra(localMap);

            // The width is always converted from dp. The height becomes WRAP_CONTENT unless
            // positive, so a height of 0 lets the banner size itself.
            bannerView.setLayoutParams(new FrameLayout.LayoutParams(
                    AdUtils.getInstance().dpToPx(width),
                    height > 0 ? AdUtils.getInstance().dpToPx(height) : FrameLayout.LayoutParams.WRAP_CONTENT));

            bannerView.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {
                    if (BannerAd.this.callback != null) {
                        BannerAd.this.callback.onBannerLoaded(bannerView);
                    }
                }

                @Override
                public void onBannerFailed(AdError adError) {
                    if (BannerAd.this.callback != null) {
                        BannerAd.this.callback.onError(mapErrorCode(adError), adError.getFullErrorInfo(), "8_3" + "_" + postid);
                    }

                    bannerView = null;
                }

                // Clicks, shows and auto-refresh events are not passed to the callback.
                @Override
                public void onBannerClicked(ATAdInfo entity) {

                }

                @Override
                public void onBannerShow(ATAdInfo entity) {

                }

                @Override
                public void onBannerClose(ATAdInfo entity) {
                    if (BannerAd.this.callback != null) {
                        BannerAd.this.callback.onClose();
                    }

                    bannerView = null;
                }

                @Override
                public void onBannerAutoRefreshed(ATAdInfo entity) {

                }

                @Override
                public void onBannerAutoRefreshFail(AdError adError) {

                }
            });

            bannerView.loadAd();
        }
    }
}
