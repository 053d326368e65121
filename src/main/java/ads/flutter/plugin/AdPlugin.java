/*
 * Bridges a Flutter app to the ad SDKs: Dart calls on the "orbit.nova.core" channel arrive in
 * onMethodCall, which sets up the SDKs, preloads ads, applies network filters or hands a show
 * request to a new wire object. Each wire opens its own named channel on ZenithCore's engine and
 * sends the ad's lifecycle callbacks back to Dart as JSON strings, posted through the shared
 * handler. setup must run first, because it stores the activity used for interstitials and creates
 * the channel that invokeFlutter needs. filterAds and checkError share filter state through the
 * AppPreferences keys ad_video, ad_insert and ad_filter.
 */
package ads.flutter.plugin;

import util.AppPreferences;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.network.ks.KSATCustomController;
import com.anythink.network.ks.KSATInitManager;
import com.anythink.network.toutiao.TTATInitManager;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kwad.sdk.api.KsCustomController;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.jalsaren.orbit.ZenithCore;
import com.jalsaren.orbit.core.pulsar.packet.AdHint;
import com.jalsaren.orbit.core.pulsar.packet.AdPayload;
import com.jalsaren.orbit.core.pulsar.packet.Partner;
import com.jalsaren.orbit.core.pulsar.packet.Phase;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import util.AppLogger;
import app.ads.util.AdUtils;
import apk.ApkUtils;
import callback.AdEventListener;
import callback.InterstitialCallback;
import rx.functions.Action1;
import app.ads.AdManager;
import app.ads.RewardAdManager;
import view.AdPlatformView;
import view.AdViewContext;

public class AdPlugin implements MethodChannel.MethodCallHandler {
    /**
     * Static and created in setup; until then it is null and invokeFlutter drops every call.
     */
    public static MethodChannel channel;
    /**
     * Bound to the looper of whichever thread constructs the singleton, so every wire callback is
     * delivered on that thread.
     */
    public Handler mainHandler = new Handler(Looper.myLooper());

    /**
     * Set by setup and read when interstitials are loaded and shown; hasActiveActivity checks that
     * it has not finished.
     */
    public static Activity currentActivity;

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public volatile static AdPlugin instance = null;

    /**
     * Double-checked locking: once the instance exists, the first check skips the lock; the second
     * check inside the lock stops two racing threads from both constructing one.
     */
    public static AdPlugin getInstance() {
        if (instance == null) {
            synchronized (AdPlugin.class) {
                if (instance == null) {
                    instance = new AdPlugin();
                }
            }
        }
        return instance;
    }

    /**
     * Recreates the handler on the calling thread's looper if the field was cleared, then queues
     * the runnable rather than running it inline.
     */
    private void postToMainHandler(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.myLooper());
        }
        mainHandler.post(runnable);
    }

    /**
     * Preloads an ad without showing it: type "6" loads a splash, "2" an interstitial for the
     * current activity and "4" a rewarded video. Any other type, or an empty type or id, does
     * nothing. Returns early while ZenithCore reports isLogEnabled as true.
     */
    public final void cacheAd(String type, String id) {
        AppLogger.info("PulsarCore", "cacheAdv-->adType:" + type + ",adPost:" + id+",adState:"+ZenithCore.getInstance().isLogEnabled());
        if(ZenithCore.getInstance().isLogEnabled()){
            return;
        }
        if(!TextUtils.isEmpty(type)&&!TextUtils.isEmpty(id)){
            if("6".equals(type)){
                AdManager.getInstance().loadSplash(id,null,null);
            }else if("2".equals(type)){
                AdManager.getInstance().loadInterstitial(getActivity(),id,null,null);
            }else if("4".equals(type)){
                AdManager.getInstance().loadRewardVideo(id,null);
            }

        }
    }


    /**
     * onMethodCall calls this just before initSdk, so these controllers are in place when the
     * networks start.
     */
    public final void initAdSdks() {
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        // The three permission overrides keep their defaults; only the nested controller is
        // replaced, so installed-package reading is refused through KsController.
        KSATInitManager.getInstance().setKSATCustomController(new KSATCustomController() {
            @Override
            public boolean getCanReadICCID() {
                return super.getCanReadICCID();
            }

            @Override
            public boolean getCanReadMacAddress() {
                return super.getCanReadMacAddress();
            }

            @Override
            public boolean getCanReadNearbyWifiList() {
                return super.getCanReadNearbyWifiList();
            }

            @Override
            public KsCustomController getKsCustomeController() {
                return new KsController();
            }
        });
        // Only alist is overridden, returning false; the other controller methods keep their
        // defaults.
        TTATInitManager.getInstance().setTtCustomController(new TTCustomController() {
            @Override
            public boolean alist() {
                return false;
            }
        });
    }

    /**
     * Reacts to one failure only: platform code "40003" whose full info contains "reason", "228"
     * and "CSJ". It saves the filter, applies it to the placements that filterAds stored earlier
     * and tells Dart through "filterCSJ". If no placements are saved yet, nothing is filtered now,
     * but ad_filter is kept for the next filterAds call.
     */
    public void checkError(AdError error) {
        String video = AppPreferences.getInstance().getString("ad_video");
        String insert = AppPreferences.getInstance().getString("ad_insert");
        AppLogger.error("PulsarCore","checkedError-->code"+error.getCode()+",platformCode:"+error.getPlatformCode()+",error:"+error.getDesc()+",video:"+video+",insert:"+insert);
        String platformCode = error.getPlatformCode();
        String errorInfo = error.getFullErrorInfo();
        if ("40003".equals(platformCode)) {
            AppLogger.error("PulsarCore","checkedError-->errorInfo:"+errorInfo);
            if (errorInfo.contains("reason") && errorInfo.contains("228") && errorInfo.contains("CSJ")) {
                AppLogger.error("PulsarCore","checkedError-->close CSJ");
                // Network firm id of CSJ; it is saved and filtered out for both placements
                String csjCode = "15";
                List<String> filters = new ArrayList<>();
                filters.add(csjCode);
                // Overwrites any earlier list with this single id, which filterAds later splits on
                // commas into ["15"].
                AppPreferences.getInstance().putString("ad_filter",csjCode);
                if (!TextUtils.isEmpty(video)) {
                    ATSDK.setFilterNetworkFirmIdList(video, filters);
                }
                if (!TextUtils.isEmpty(insert)) {
                    ATSDK.setFilterNetworkFirmIdList(insert, filters);
                }
                // Failures while building or sending the log are printed and swallowed, so the
                // filter stays applied.
                try {
                    JSONObject log = new JSONObject();
                    log.put("code", platformCode);
                    log.put("error", errorInfo);
                    invokeFlutter("filterCSJ", log.toString());
                }catch(Throwable t){
                    t.printStackTrace();
                }
            }
        }
    }

    /**
     * Stores the placement ids for checkError to reuse, then reapplies any saved firm-id filter.
     * Example: ad_filter "15,22" splits into ["15","22"] and is set on each non-empty placement;
     * an empty ad_filter applies nothing.
     */
    public void filterAds(String video,String insert) {
        AppPreferences.getInstance().putString("ad_video",video);
        AppPreferences.getInstance().putString("ad_insert",insert);
        try{
            String filters = AppPreferences.getInstance().getString("ad_filter");
            AppLogger.info("PulsarCore","checkedFilter-->video："+video+"，insert："+insert+",filter:"+filters);
            if(!TextUtils.isEmpty(filters)){
                List<String> filterData = new ArrayList<String>();
                String[] strings = filters.split(",");
                for(String str:strings){
                    filterData.add(str);
                }
                if (!TextUtils.isEmpty(video)) {
                    ATSDK.setFilterNetworkFirmIdList(video, filterData);
                }
                if (!TextUtils.isEmpty(insert)) {
                    ATSDK.setFilterNetworkFirmIdList(insert, filterData);
                }
            }
        }catch(Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * Reads the static field once, so a concurrent change cannot swap the activity between the
     * null check and isFinishing.
     */
    public final boolean hasActiveActivity() {
        Activity activity = currentActivity;
        return null != activity && (!activity.isFinishing());
    }

    public Activity getActivity() {
        return currentActivity;
    }

    /**
     * Does nothing if setup has not created the channel yet. Otherwise it sends on the caller's
     * thread, unlike ChannelWire.invoke, which posts to the handler.
     */
    public void invokeFlutter(String method, Object args) {
        MethodChannel methodChannel = channel;
        if (methodChannel != null) {
            methodChannel.invokeMethod(method, args);
        }
    }

    /**
     * Returns 0 when the key is missing or when the cast or unboxing fails, as for a non-Integer
     * or null value, because those exceptions are caught. Example: showVideo without "delaySecond"
     * gets 0.
     */
    public final int getIntArgument(MethodCall call, String key) {
        int value = 0;
        try {
            if (call.hasArgument(key)) {
                value = (Integer) call.argument(key);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return value;
    }

    /**
     * Returns null when the key is missing or its value is not a String.
     */
    public final String getStringArgument(MethodCall call, String key) {
        String value = null;
        try {
            if (call.hasArgument(key)) {
                value = (String) call.argument(key);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return value;
    }


    /**
     * Holds the last AdHint parsed from "initAdpop"; it is static, so every caller of getAdHint
     * shares it.
     */
    public static AdHint adHint;

    /**
     * Registers two platform view factories and the control channel on the given engine. Dart
     * calls reach onMethodCall only after this has run.
     */
    public void setup(Activity activity, FlutterEngine flutterEngine) {
        AdPlugin.currentActivity = activity;
        // The second argument becomes the adType that the factory passes to each AdPlatformView;
        // the third is the view type that Dart asks for.
        new ViewFactory().register(flutterEngine, "1", "orbit.nova.flow");
        new ViewFactory().register(flutterEngine, "3", "orbit.nova.band");
        channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "orbit.nova.core");
        channel.setMethodCallHandler(this);
    }

    public AdHint getAdHint(){
        return adHint;
    }

    /**
     * Every call is answered with success(true), including unknown methods and calls whose work
     * was skipped. The outcomes of ad actions reach Dart later through the wires' channels.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        AppLogger.info("PulsarCore", "onMethodCall:call-->method:" + call.method + ",arguments:" + call.arguments);
        if ("initSDK".equals(call.method)) {
            // Without "key", neither the controllers nor the SDK are set up.
            if (call.argument("key") != null) {
                initAdSdks();
                new InitWire().initSdk((String) call.argument("key"), (String) call.argument("sec"), (String) call.argument("appName"), (String) call.argument("appChannel"));
            }
        } else if ("showSplash".equals(call.method)) {
            showAd("6", (String) call.argument("id"), (String) call.argument("scene"));
        } else if ("showModel".equals(call.method)) {
            showAd("2", (String) call.argument("id"), (String) call.argument("scene"));
        } else if ("showVideo".equals(call.method)) {
            String scene = getStringArgument(call, "scene");
            String tips = getStringArgument(call, "tips");
            // gravity and delaySecond default to 0 through getIntArgument when Dart leaves them
            // out.
            int gravity = getIntArgument(call, "gravity");
            int delaySecond = getIntArgument(call, "delaySecond");
            showAdWithOptions("4", (String) call.argument("id"),  scene,tips,gravity,delaySecond);
        }else if ("cache".equals(call.method)) {
            cacheAd((String) call.argument("type"),(String) call.argument("id"));
        }else if ("initAdpop".equals(call.method)) {
            // Expects the whole argument to be a JSON string; if parsing fails, the error is
            // printed and the previous adHint is kept.
            if(call.arguments!=null){
                try{
                    adHint = new Gson().fromJson((String) call.arguments, new TypeToken<AdHint>() {}.getType());
                }catch(Throwable t){
                    t.printStackTrace();
                }
            }
        }else if ("filter".equals(call.method)) {
            filterAds((String) call.argument("video"),(String) call.argument("insert"));
        }
        if (result != null) {
            result.success(true);
        }
    }

    /**
     * Same as showAdWithOptions with no tips and zero gravity and delay.
     */
    public final void showAd(String type, String id, String scene) {
        showAdWithOptions(type, id, scene, null, 0, 0);
    }

    /**
     * Creates a fresh wire for each request: "6" gives a splash, "4" a rewarded video with its
     * dialog options and "2" an interstitial. Other types and empty ids are ignored.
     */
    public final void showAdWithOptions(String type, String id, String scene, String tips, int gravity, int delaySecond) {
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {
            if ("6".equals(type)) {
                new SplashWire().showSplash(id, scene);
            } else if ("4".equals(type)) {
                new VideoWire().showVideo(id, scene, tips, gravity, delaySecond);
            } else if ("2".equals(type)) {
                new ModelWire().showModel(id, scene);
            }
        }
    }

    /**
     * Base for objects that pass one ad's events to Dart over a channel named for the kind of ad.
     * Only the named constructor opens a channel; with the no-argument one, channel stays null and
     * invoke sends nothing.
     */
    public abstract class ChannelWire implements MethodChannel.MethodCallHandler {

        /**
         * Set by each show method so that the listener callbacks can tag their JSON with the ad
         * id.
         */
        public String adId;

        public MethodChannel channel;

        public String channelName;

        public ChannelWire() {

        }

        public ChannelWire(String channel) {
            this.channelName = channel;
            // Uses ZenithCore's engine, not the one passed to setup. Each new wire with the same
            // name registers itself again as that name's handler.
            this.channel = new MethodChannel(ZenithCore.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger(), channel);
            this.channel.setMethodCallHandler(this);
        }

        /**
         * Posts the send to the plugin's handler, so SDK callbacks from any thread reach Flutter
         * from the handler's looper. Exceptions thrown while posting are printed, not rethrown.
         */
        public void invoke(String method, Object params) {
            AppLogger.info("PulsarCore", "BaseWire--invokeMethod-->method:" + method + ",params:" + params);
            try {
                if (channel != null) {
                    // Deliver the call through the plugin's handler
                    postToMainHandler(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the field again when the runnable runs and skips the send if
                            // it is null by then.
                            MethodChannel methodChannel = channel;
                            if (methodChannel != null) {
                                methodChannel.invokeMethod(method, params);
                            }
                        }
                    });
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Calls from Dart on a wire channel are accepted and ignored, and no result is sent back.
         */
        @Override
        public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        }
    }

    /**
     * Has no channel name, so it only forwards to AdManager and never calls back to Dart.
     */
    public class InitWire extends ChannelWire {

        public void initSdk(String key,String sec, String appName, String appChannel) {
            // An empty channel falls back to the partner's site id.
            if(TextUtils.isEmpty(appChannel)){
                appChannel = AdUtils.getInstance().getPartner().getSite_id();
            }
            AdManager.getInstance().initSdkDefault(key, sec, appChannel, null);
        }
    }

    public class SplashWire extends ChannelWire {

        public SplashWire(){
            super("orbit.nova.dawn");
        }

        /**
         * Each listener callback becomes a channel call with a hand-built JSON object that carries
         * the id. Errors go through JSONObject.quote, so a message such as bad "x" arrives as "bad
         * \"x\"".
         */
        public void showSplash(String id, String scene) {
            this.adId = id;
            RewardAdManager.getInstance().showDawnPanel(id, scene, new AdEventListener() {

                @Override
                public void onSuccess() {
                    invoke("didSuccess", "{\"id\":\""+adId+"\"}");
                }

                @Override
                public void onAdClick(ATAdInfo atAdInfo) {
                    invoke("didClick", "{\"id\":\""+adId+"\"}");
                }

                @Override
                public void onReward(ATAdInfo atAdInfo) {
                    invoke("didRewardVerify", "{\"id\":\""+adId+"\"}");
                }

                @Override
                public void onError(int code, String error, String network) {
                    invoke("didError", "{\"id\":\""+adId+"\",\"message\":"+JSONObject.quote(error)+"}");
                }

                @Override
                public void onAdClose(ATAdInfo atAdInfo) {
                    invoke("didClose", "{\"id\":\""+adId+"\"}");
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onAdShow(ATAdInfo atAdInfo, String scene, String position) {

                    // Uses the scene reported by the callback, whose parameter hides the scene
                    // passed to showSplash.
                    invoke("didShow", "{\"id\":\"" + adId + "\",\"scene\":\"" + scene + "\"}");
                }

            }).subscribe(new Action1<Phase>() {
                @Override
                public void call(Phase phase) {
                    // When the returned stream emits a Phase, the shared listener is cleared and a
                    // close is reported, separately from onAdClose.
                    RewardAdManager.getInstance().setListener(null);
                    invoke("didClose", "{\"id\":\"" + adId + "\"}");

                }
            });
        }

    }

    public class VideoWire extends ChannelWire {

        public VideoWire(){
            super("orbit.nova.core.video");
        }

        /**
         * Works like showSplash, but click and show send serialized AdPayload objects built by
         * AdManager, and close also reports ecpm and ad source type.
         */
        public void showVideo(String id, String scene, String tips, int gravity, int delaySecond) {
            AppLogger.info("PulsarCore", "show-->id:"+id+",scene:"+scene+",tips:"+tips+",gravity:"+gravity+",delaySecond:"+delaySecond);
            this.adId = id;
            RewardAdManager.getInstance().showBountyDialog(id, scene, tips, gravity, delaySecond, new AdEventListener() {

                @Override
                public void onSuccess() {
                    invoke("didSuccess", "{\"id\":\""+adId+"\"}");
                }

                @Override
                public void onAdClick(ATAdInfo atAdInfo) {
                    AdPayload adPayload = AdManager.getInstance().buildPayload(atAdInfo);
                    invoke("didClick", new Gson().toJson(adPayload));
                }

                @Override
                public void onReward(ATAdInfo atAdInfo) {
                    invoke("didRewardVerify", "{\"id\":\""+adId+"\"}");
                }

                @Override
                public void onError(int code, String error, String network) {
                    invoke("didError", "{\"id\":\""+adId+"\",\"message\":"+JSONObject.quote(error)+"}");
                }

                @Override
                public void onAdClose(ATAdInfo atAdInfo) {
                    invoke("didClose", "{\"id\":\""+adId+"\",\"ecpm\":\""+atAdInfo.getEcpm()+"\",\"adSourceType\":\""+atAdInfo.getAdSourceAdType()+"\"}");
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onAdShow(ATAdInfo atAdInfo, String scene, String position) {
                    AdPayload adPayload = AdManager.getInstance().buildPayloadWithComponent(atAdInfo, position);
                    adPayload.setScene(scene);
                    invoke("didShow", new Gson().toJson(adPayload));
                    // Also sends an "adLog" record with refer "8", the shown scene as the
                    // position, type "4" and this id.
                    AdPlugin.getInstance().logAd("8",scene,"4",adId);
                }

            }).subscribe(new Action1<Phase>() {
                @Override
                public void call(Phase phase) {
                    RewardAdManager.getInstance().setListener(null);
                    // When no Phase is emitted, ecpm falls back to "0" and adSourceType to "1".
                    invoke("didClose", "{\"id\":\"" + adId + "\",\"ecpm\":\""+(phase!=null?phase.getEcpm():"0")+"\",\"adSourceType\":\""+(phase!=null?phase.getAd_source_type():"1")+"\"}");
                }
            });
        }

    }

    public class ModelWire extends ChannelWire {

        public ModelWire(){
            super("orbit.nova.core.model");
        }

        /**
         * Loads an interstitial for the current activity and shows it as soon as it loads;
         * didSuccess is sent right after show is called.
         */
        public void showModel(String id, String scene) {
            this.adId = id;
            AdManager.getInstance().loadInterstitial(getActivity(), id, scene, new InterstitialCallback() {
                @Override
                public void onLoaded(ATInterstitial atInterstitial) {
                    // If the activity finished during loading, or no ad came back, nothing is
                    // shown and an error with a fixed message is sent instead.
                    if (hasActiveActivity() && atInterstitial != null) {
                        atInterstitial.show(currentActivity);
                        invoke("didSuccess", "{\"id\":\"" + adId + "\"}");
                    } else {
                        invoke("didError", "{\"id\":\"" + adId + "\",\"message\":\"activity is finish or ad not exist!\"}");
                    }
                }

                @Override
                public void onError(int code, String error, String network) {
                    invoke("didError", "{\"id\":\"" + adId + "\",\"message\":" + JSONObject.quote(error) + "}");
                }

                @Override
                public void onClick() {
                    invoke("didClick", "{\"id\":\"" + adId + "\"}");
                }

                @Override
                public void onShow() {
                    invoke("didShow", "{\"id\":\"" + adId + "\"}");
                }

                @Override
                public void onClose() {
                    invoke("didClose", "{\"id\":\"" + adId + "\"}");
                }
            });

        }
    }


    /**
     * One factory per registered view type; its adType and messenger are fixed in register and
     * handed to each view it creates.
     */
    public class ViewFactory extends PlatformViewFactory {
        public BinaryMessenger messenger;

        public String adType;

        public ViewFactory() {
            super(new StandardMessageCodec());
        }

        /**
         * With a null engine, nothing is recorded or registered.
         */
        public void register(FlutterEngine flutterEngine, String adType, String channel) {
            if (flutterEngine == null) {
                return;
            }
            this.adType = adType;
            this.messenger = flutterEngine.getDartExecutor().getBinaryMessenger();
            PlatformViewRegistry registry = flutterEngine.getPlatformViewsController().getRegistry();
            registry.registerViewFactory(channel, this);
        }

        @SuppressWarnings("unchecked")
        @Override
        public PlatformView create(Context context, int id, Object args) {
            final AdViewContext contextThemeWrapper = new AdViewContext(context);
            Map<String, Object> creationParams = null;
            // Creation arguments that are not a Map are dropped, and the view gets null params.
            if (args != null && args instanceof Map) {
                creationParams = (Map<String, Object>) args;
            }
            return new AdPlatformView(contextThemeWrapper, messenger, id, creationParams, adType);
        }
    }


    /**
     * Builds one log record and sends it to Dart as "adLog". Returns without logging if adCode or
     * adStatus is empty, and turns an empty position into "9". Only JSONException is caught.
     */
    public final void logAdEvent(String refer,String adPosition, String adType, String adCode, String adStatus, String errorCode, String errorMsg) {
        if(TextUtils.isEmpty(adCode)||TextUtils.isEmpty(adStatus)){
            return;
        }
        if(TextUtils.isEmpty(adPosition)){
            adPosition = "9";
        }
        JSONObject log = new JSONObject();
        try {
            Partner partner = AdUtils.getInstance().getPartner();
            log.put("ad_source", refer);
            log.put("ad_type", adType);
            log.put("ad_code", adCode);
            log.put("ad_position", adPosition);
            log.put("site_id", partner.getSite_id());
            log.put("soft_id", partner.getSoft_id());
            log.put("ad_status", adStatus);
            log.put("error_code", errorCode);
            log.put("event", errorMsg);
            log.put("package_name", ApkUtils.getPackageName());
            log.put("app_version", ApkUtils.getVersionCode()+"");
            // Fixed marker written into every record from this method.
            log.put("ad_log_type", "3");
            invokeFlutter("adLog", log.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shorthand for logAdEvent with status "3", error code "0" and an empty event.
     */
    public void logAd(String refer,String adPosition,String adType,String adCode){
        logAdEvent(refer,adPosition,adType,adCode,"3","0","");
    }

    /**
     * Refuses reading of installed packages; initAdSdks hands it to the KS adapter.
     */
    public class KsController extends KsCustomController {
        @Override
        public boolean canReadInstalledPackages() {
            return false;
        }
    }

}
