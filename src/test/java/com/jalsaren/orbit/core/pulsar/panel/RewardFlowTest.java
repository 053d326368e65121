/*
 * Drives the reward video and splash ad flows end to end. Dart calls on orbit.nova.core start a
 * panel activity: BountyActivity for video and DawnActivity for splash. The test builds that panel
 * from the application's next started intent, and the ad callbacks come back to Dart as calls on
 * orbit.nova.core.video and orbit.nova.dawn. setUp clears ATSDK's static state and every singleton
 * the flow touches, so each test starts with the SDK not started and no cached ad. Time moves only
 * when idle advances the main looper, so ad play, tip delays and load timeouts are stepped
 * explicitly.
 */
package com.jalsaren.orbit.core.pulsar.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import ads.flutter.plugin.AdPlugin;
import app.ads.AdManager;
import app.ads.HintManager;
import app.ads.RewardAdManager;
import app.channel.SiteChannel;
import callback.RewardVideoCallback;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.jalsaren.orbit.ZenithCore;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import res.IdRes;
import support.Orbit;
import support.TestApk;

@RunWith(RobolectricTestRunner.class)
public class RewardFlowTest {

    private static final String VIDEO = "orbit.nova.core.video";
    private FlutterEngine engine;
    private final List<String> loads = new ArrayList<>();

    @Before
    public void setUp() {
        ATSDK.started = false;
        ATSDK.appId = null;
        ATSDK.filters.clear();
        AdManager.instance = null;
        AdPlugin.instance = null;
        HintManager.instance = null;
        SiteChannel.instance = null;
        // The RewardAdManager singleton is kept between tests, so only its listener is cleared.
        RewardAdManager.getInstance().setListener(null);
        engine = Orbit.launch().getFlutterEngine();
    }

    private void send(String method, Object... keysAndValues) {
        // Every call on the core channel must reply true; the varargs alternate keys and values.
        assertEquals(true, engine.getDartExecutor().send("orbit.nova.core", method, Orbit.args(keysAndValues)).value);
    }

    private void initSdk() {
        send("initSDK", "key", "k1", "sec", "s1", "appChannel", "c1");
    }

    private <T extends Activity> ActivityController<T> panel(Class<T> type) {
        // Builds the panel from the intent the application last started, so it has to follow the
        // showVideo or showSplash call that started it.
        return Robolectric.buildActivity(type, shadowOf(ZenithCore.getInstance()).getNextStartedActivity());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String call(String channel, int index) {
        MethodCall call = engine.getDartExecutor().callsOn(channel).get(index);
        // Formats the index-th call made to Dart on the channel as method plus arguments, the form
        // the expected strings use.
        return call.method + " " + call.arguments;
    }

    @Test
    public void showVideoPlaysTheVideoAndTellsDartEachStep() throws Exception {
        // Installs an APK carrying site and soft ids so that adLog can include them.
        TestApk.install(ZenithCore.getInstance(), ZenithCore.getInstance().getPackageName(), "{\"site_id\":\"s9\",\"soft_id\":\"f9\"}");
        initSdk();
        send("showVideo", "id", "v1", "scene", "home");
        panel(BountyActivity.class).setup();
        // The ad screen the panel started is launched before the click, so the play can run
        // through PLAY_MILLIS.
        Orbit.launchStarted();
        AdManager.getInstance().onRewardedVideoAdPlayClicked(ATAdInfo.serve("v1", 1));
        idle(ATSDK.PLAY_MILLIS);

        // The video channel sees success, show, click, reward verify and close in that order; the
        // show carries scene home, while the click carries an empty scene.
        assertEquals("didSuccess {\"id\":\"v1\"}", call(VIDEO, 0));
        assertTrue(call(VIDEO, 1).startsWith("didShow {\"scene\":\"home\",\"id\":\"v1\",\"ad_source\":\"9\""));
        assertTrue(call(VIDEO, 2).startsWith("didClick {\"scene\":\"\",\"id\":\"v1\""));
        assertEquals("didRewardVerify {\"id\":\"v1\"}", call(VIDEO, 3));
        assertEquals("didClose {\"id\":\"v1\",\"ecpm\":\"30.5\",\"adSourceType\":\"1\"}", call(VIDEO, 4));
        // The first call on the core channel is adLog, carrying the video's code, the home
        // position and the APK's site and soft ids.
        String adLog = call("orbit.nova.core", 0);
        assertTrue(adLog.matches("adLog \\{\"ad_source\":\"8\",\"ad_type\":\"4\",\"ad_code\":\"v1\",\"ad_position\":\"home\",\"site_id\":\"s9\",\"soft_id\":\"f9\".*"));
    }

    @Test
    public void tipsShowAsAToastOrAsATopOrBottomViewOnTheAdScreenUntilClose() {
        initSdk();
        send("showVideo", "id", "v1", "tips", "watch", "gravity", 0);
        panel(BountyActivity.class).setup();
        Orbit.launchStarted();
        // Gravity 0 shows the tip as a toast whose view holds the text.
        assertEquals("watch", ((TextView) ShadowToast.getLatestToast().getView().findViewById(IdRes.hintText)).getText().toString());
        idle(ATSDK.PLAY_MILLIS);

        for (int gravity = 1; gravity <= 2; gravity++) {
            // Gravity 1 and 2 put a TopHintView or BottomHintView on the ad screen, invisible
            // until delaySecond 2 (2000 ms) has passed and removed once play ends.
            send("showVideo", "id", "v1", "tips", "tip" + gravity, "gravity", gravity, "delaySecond", 2);
            panel(BountyActivity.class).create();
            Activity adScreen = Orbit.launchStarted();
            View hint = adScreen.getWindow().getDecorView().findViewById(IdRes.hintView);
            assertEquals(gravity == 1 ? "TopHintView" : "BottomHintView", hint.getClass().getSimpleName());
            assertEquals(View.INVISIBLE, hint.getVisibility());
            idle(2000);
            assertEquals(View.VISIBLE, hint.getVisibility());
            idle(ATSDK.PLAY_MILLIS);
            assertNull(adScreen.getWindow().getDecorView().findViewById(IdRes.hintView));
            // Rounds are four calls apart on the video channel; index gravity*4+1 (5, then 9) is
            // the call expected to name the ad screen's component.
            assertTrue(call(VIDEO, gravity * 4 + 1).contains("\"component_content\":\"com.bytedance.pangle.activity.GenerateProxyActivity\""));
        }
    }

    @Test
    public void aFailedLoadShowsItsErrorAndCloseReportsNoReward() {
        send("showVideo", "id", "v1");
        BountyActivity panel = panel(BountyActivity.class).setup().get();
        // Without initSDK the load fails, and the panel shows the error text and a visible close
        // button.
        assertTrue(((TextView) panel.findViewById(IdRes.message)).getText().toString().contains("SDK not started"));
        assertEquals(View.VISIBLE, panel.closeButton.getVisibility());
        panel.closeButton.performClick();
        // idle(0) runs posted tasks without moving the clock, which lets the finish and the close
        // call happen.
        idle(0);
        assertTrue(panel.isFinishing());
        // A close with no reward reports ecpm 0.
        assertEquals("didClose {\"id\":\"v1\",\"ecpm\":\"0\",\"adSourceType\":\"1\"}", call(VIDEO, 0));
    }

    @Test
    public void showSplashShowsTheSplashInItsContainerUntilDismissed() {
        initSdk();
        send("showSplash", "id", "s1");
        DawnActivity panel = panel(DawnActivity.class).setup().get();
        AdManager.getInstance().splashAd.listener.onAdClick(null);
        // After a splash click, BACK is consumed while the splash shows: onKeyDown returns true
        // and the panel stays open.
        assertTrue(panel.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(panel.isFinishing());
        assertEquals(1, panel.adContainer.getChildCount());
        idle(ATSDK.PLAY_MILLIS);
        assertTrue(panel.isFinishing());
        // The dawn channel sees success, show, click and close in that order.
        String[] dawn = {"didSuccess", "didShow {\"id\":\"s1\",\"scene\":\"9\"}", "didClick", "didClose"};
        for (int i = 0; i < dawn.length; i++) {
            assertTrue(call("orbit.nova.dawn", i).startsWith(dawn[i]));
        }
    }

    @Test
    public void showSplashUsesTheCachedSplashAndAFailedLoadEndsTheScreen() {
        initSdk();
        // cache type 6 preloads splash s6, and idle(0) lets it load, so the next showSplash for s1
        // shows that cached ad instead.
        send("cache", "type", "6", "id", "s6");
        idle(0);
        send("showSplash", "id", "s1");
        DawnActivity panel = panel(DawnActivity.class).setup().get();
        assertTrue(((TextView) panel.adContainer.getChildAt(0)).getText().toString().startsWith("Ad s6"));

        idle(ATSDK.PLAY_MILLIS);
        // With the SDK marked not started, a new splash load fails: the panel finishes at once,
        // and didError with code 2002 is the fourth dawn call.
        ATSDK.started = false;
        send("showSplash", "id", "s2");
        assertTrue(panel(DawnActivity.class).setup().get().isFinishing());
        assertTrue(call("orbit.nova.dawn", 3).startsWith("didError {\"id\":\"s2\",\"message\":\"code:[ 2002 ]"));
    }

    private RewardVideoCallback recorder() {
        // Records each outcome as loaded or as the error message; onLoadFailed records nothing.
        return new RewardVideoCallback() {
            public void onLoaded(ATRewardVideoAd ad) {
                loads.add("loaded");
            }

            public void onError(String message) {
                loads.add(message);
            }

            public void onLoadFailed(int code, String message, String source) {
            }
        };
    }

    @Test
    public void aReadyVideoIsReusedAndAFailureWithAReadyVideoCountsAsLoaded() {
        initSdk();
        AdManager ads = AdManager.getInstance();
        ads.loadRewardVideo("v1", recorder());
        idle(0);
        ATAdInfo ready = ads.rewardVideoAd.ready;
        // A second load for the same id while an ad is ready keeps the same ready ad and still
        // reports loaded.
        ads.loadRewardVideo("v1", recorder());
        idle(0);
        assertTrue(ready == ads.rewardVideoAd.ready);
        // A failure arriving while an ad is ready is reported as a third loaded, not as an error.
        ads.onRewardedVideoAdFailed(new AdError("4001", "No fill", "", ""));
        assertEquals("[loaded, loaded, loaded]", loads.toString());
    }

    @Test
    public void aLoadWithNoAnswerTimesOutUnlessALateAdBecameReady() {
        initSdk();
        AdManager ads = AdManager.getInstance();
        for (int i = 0; i < 2; i++) {
            ads.loadRewardVideo("v1", recorder());
            // Clearing the SDK handler's callbacks leaves the load unanswered, so only the
            // manager's timeout can end it.
            ATSDK.MAIN.removeCallbacksAndMessages(null);
            // The first round has no ready ad and reports load timeout; the second marks an ad
            // ready before timeoutMillis passes, so the timeout reports loaded.
            ads.rewardVideoAd.ready = i == 0 ? null : ATAdInfo.serve("v1", 1);
            idle(ads.timeoutMillis);
        }
        assertEquals("[load timeout, loaded]", loads.toString());
    }
}
