/*
 * Bridges a reward-ad conversion flow between Dart and native code, with shared state held in the
 * QuestManager singleton. Dart sends "queryStatus" with an integer event: 0 resets QuestManager, 1
 * returns the conversion status as a JSON string, 2 runs checkConversion, and 3 refreshes.
 * checkConversion either opens the last advertised app if it is installed, installs its downloaded
 * APK when the recorded conditions hold, or shows a reward ad through AdLoader. Each branch
 * reports back through "event_type" calls on the same channel, and the ad show and click callbacks
 * send payload JSON. attachChannel must run first, because invoke drops outgoing calls while
 * channel is null.
 */
package app.channel;

import app.ads.AdManager;
import app.ads.QuestManager;
import app.ads.RewardAdManager;
import callback.AdEventListener;
import rx.functions.Action1;
import util.AppLogger;
import apk.ApkUtils;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.google.gson.Gson;
import com.jalsaren.orbit.ZenithCore;
import com.jalsaren.orbit.core.pulsar.packet.AdPayload;
import com.jalsaren.orbit.core.pulsar.packet.Phase;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;

/**
 * <p>转化相关信道</p>
 */
public class QuestChannel implements MethodChannel.MethodCallHandler {

    /**
     * Null until attachChannel runs; invoke checks it and silently drops calls while it is null.
     */
    public MethodChannel channel;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile QuestChannel instance;

    /**
     * The lock is taken only while instance is null, so after the first creation every call
     * returns the cached object without synchronizing.
     */
    public static QuestChannel getInstance() {
        if (instance == null) {
            synchronized (QuestChannel.class) {
                if (instance == null) {
                    instance = new QuestChannel();
                }
            }
        }
        return instance;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        AppLogger.log("QuestModule", "onMethodCall:call-->method:" + call.method + ",arguments:" + call.arguments);
        if ("queryStatus".equals(call.method)) {
            // Unboxed to a primitive int, so a call without "event" throws NullPointerException
            // before the switch runs.
            int event = call.<Integer>argument("event");

            // Only event 2 uses tips; the other cases read it and ignore it.
            String tips = call.<String>argument("tips");
            switch (event) {
                case 0: {
                    QuestManager.getInstance().reset();
                    if (result != null) {
                        result.success("{\"status\":\"0\"}");
                    }
                }
                break;

                case 1: {
                    int status = QuestManager.getInstance().queryCpmConversion();
                    // The int status is embedded as a string value, e.g. status 1 gives
                    // {"status":"1"}.
                    result.success("{\"status\":\"" + status + "\"}");
                }
                break;

                case 2: {
                    String id = call.<String>argument("id");
                    // Replies for this event come as event_type messages sent from
                    // checkConversion, not through result.
                    checkConversion(id, tips);

                }
                break;

                case 3: {
                    QuestManager.getInstance().refresh();
                }
                break;

                default: {
                    if (result != null) {
                        // Any event outside 0 to 3 is answered with error code "0".
                        result.error("0", "unknown 'event'", null);
                    }

                }
                break;
            }

        }

    }

    /**
     * Order of checks: an installed package wins first; otherwise the downloaded APK is installed
     * only when its MD5 is non-empty, a video was played and a click time exists; otherwise a
     * reward ad is shown.
     */
    public final void checkConversion(String id, String tips) {
        Context context = ZenithCore.getInstance().getAppContext();
        String lastPackage = QuestManager.getInstance().getLastPackage();
        boolean openApk = ApkUtils.isInstalled(lastPackage);
        boolean playedVideo = QuestManager.getInstance().hasPlayedVideo();
        if (openApk) {
            long lastClickTime = QuestManager.getInstance().getLastClickTime();

            //当前已安装，认为播放视频
            QuestManager.getInstance().setPlayedVideo(true);
            // Backfills the click time when none was recorded, so getLastClickTime is positive
            // afterwards.
            if (lastClickTime <= 0) {
                QuestManager.getInstance().setLastClickTime(System.currentTimeMillis());
            }
            AppLogger.log("QuestModule", "conversion-->已安装应用，打开");
            ApkUtils.openApp(context, lastPackage);
            // Two events are sent in order, "4" then "5", after the app launch is requested.
            sendEventType("4");
            sendEventType("5");
        } else {
            long lastClickTime = QuestManager.getInstance().getLastClickTime();

            File apkFile = QuestManager.getInstance().findLastAdApkFile();
            String md5 = ApkUtils.getFileMd5(apkFile);
            // All three conditions must hold; e.g. a played video with lastClickTime 0 still falls
            // through to ad playback.
            if (!TextUtils.isEmpty(md5) && playedVideo && lastClickTime > 0) {
                AppLogger.log("QuestModule", "conversion-->已下载应用，安装");
                sendEventType("3");
                ApkUtils.installApk(context, apkFile);
            } else {
                //未下载未安装
                AppLogger.log("QuestModule", "conversion-->未下载未安装，播放");
                //播放
                new AdLoader().loadAd(id, "10", tips);
                // Sent right after the ad is requested, before any show callback fires.
                sendEventType("2");
            }
        }

    }


    public void attachChannel(FlutterEngine engine) {
        channel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "orbit.quest.wire");
        channel.setMethodCallHandler(this);
    }

    /**
     * Every outgoing message goes through here, so any message sent before attachChannel is lost.
     */
    private void invoke(String method, Object args) {
        if (channel != null) {
            channel.invokeMethod(method, args);
        }
    }

    public void sendEventType(String eventType) {
        // The event code travels as a plain string argument of the "event_type" method.
        invoke("event_type", eventType);
    }


    /**
     * A non-static inner class, so its callbacks can call the enclosing instance's invoke and
     * sendEventType.
     */
    public class AdLoader {
        public void loadAd(String id, String scene, String tips) {
            // The scene passed in is "10" when called from checkConversion; the listener's scene
            // parameter is the one written into the show payload.
            RewardAdManager.getInstance().showBounty(id, scene, tips, new AdEventListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onAdShow(ATAdInfo entity, String scene, String position) {
                    AppLogger.log("QuestModule", "onShow-->");
                    // The position from the callback goes into the payload builder, and the scene
                    // is set on the payload afterwards.
                    AdPayload payload = AdManager.getInstance().buildPayloadWithComponent(entity, position);
                    payload.setScene(scene);
                    invoke("didShow",
                            new Gson().toJson(payload)
                    );
                    // Marks the video as played, which a later checkConversion needs before it
                    // will take the install branch.
                    QuestManager.getInstance().setPlayedVideo(true);
                }

                @Override
                public void onAdClose(ATAdInfo entity) {

                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onAdClick(ATAdInfo entity) {
                    AppLogger.log("QuestModule", "onClick-->");
                    // The click is recorded in QuestManager before the payload is built and sent
                    // to Dart, and event "2" follows it.
                    QuestManager.getInstance().recordAdClick(entity);
                    AdPayload payload = AdManager.getInstance().buildPayload(entity);

                    invoke("didClick",
                            new Gson().toJson(payload)
                    );
                    sendEventType("2");
                }

                @Override
                public void onError(int code, String message, String source) {

                }

                @Override
                public void onReward(ATAdInfo entity) {

                }
            }).subscribe(new Action1<Phase>() {
                // Each emitted Phase is received and ignored.
                @Override
                public void call(Phase phase) {

                }
            });

        }
    }
}
