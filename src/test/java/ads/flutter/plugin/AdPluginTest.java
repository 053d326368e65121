/*
 * Robolectric tests that drive the ad plugin the way Dart does, through the "orbit.nova.core"
 * channel and the platform-view registry of a launched Orbit activity. Each test then checks three
 * things: the static fields of the fake ATSDK, the ads cached in AdManager, and the calls the
 * plugin sent toward Dart on its per-feature channels. setUp clears every singleton and the fake
 * SDK state before launching, so each test starts with the SDK stopped and no filters set. Ad
 * callbacks are posted to the main looper rather than delivered inline, so tests idle it before
 * looking at results.
 */
package ads.flutter.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Orbit.args;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import app.ads.AdManager;
import app.channel.SiteChannel;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.jalsaren.orbit.ZenithCore;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.TestApk;
import util.AppPreferences;
import support.Orbit;
import com.jalsaren.orbit.OrbitActivity;

@RunWith(RobolectricTestRunner.class)
public class AdPluginTest {

    private FlutterEngine engine;
    private Activity activity;

    @Before
    public void setUp() {
        // These singletons and ATSDK fields are static and outlive a single test in the same JVM,
        // so without this reset a started SDK or a saved filter from one test would change the
        // outcome of the next.
        AdManager.instance = null;
        AdPlugin.instance = null;
        AdPlugin.adHint = null;
        SiteChannel.instance = null;
        ATSDK.started = false;
        ATSDK.appId = null;
        ATSDK.filters.clear();
        // The engine only exists once the activity is launched, so it is read after the launch.
        activity = Orbit.launch();
        engine = ((OrbitActivity) activity).getFlutterEngine();
    }

    /**
     * Every method sent through this helper must reply Boolean true; a handler that replies
     * anything else fails here rather than in the test's own assertion.
     */
    private void send(String method, Object arguments) {
        assertEquals(true, engine.getDartExecutor().send("orbit.nova.core", method, arguments).value);
    }

    private void initSdk() {
        send("initSDK", args("key", "k1", "sec", "s1", "appChannel", "c1"));
    }

    /**
     * Advances the paused main looper's clock by the given time and runs the tasks that become
     * due; idle(0) runs only the tasks already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Formats each recorded call as "method arguments" in the order it was sent, so tests compare
     * the method name and its JSON payload as one string.
     */
    private List<String> calls(String channel) {
        List<String> calls = new ArrayList<>();
        for (MethodCall call : engine.getDartExecutor().callsOn(channel)) {
            calls.add(call.method + " " + call.arguments);
        }
        return calls;
    }

    @Test
    public void initSdkStartsTheSdkWithThePartnersSiteIdForAnEmptyChannel() throws Exception {
        // With no key the SDK is never started and no app id is set.
        send("initSDK", args("sec", "s1"));
        assertFalse(ATSDK.started);
        assertNull(ATSDK.appId);

        ZenithCore app = ZenithCore.getInstance();
        // Installs partner JSON with site_id "s9" in the app's own package, which becomes the
        // channel used when the channel argument is empty.
        TestApk.install(app, app.getPackageName(), "{\"site_id\":\"s9\"}");
        // An empty key is treated like a missing one: still not started.
        send("initSDK", args("key", "", "sec", "s1"));
        assertFalse(ATSDK.started);
        send("initSDK", args("key", "k1", "sec", "s1", "appChannel", ""));
        assertTrue(ATSDK.started);
        // Key "k1" lands in appId and sec "s1" in appKey, and the empty appChannel is replaced by
        // the site_id "s9".
        assertEquals(Arrays.asList("k1", "s1", "s9"), Arrays.asList(ATSDK.appId, ATSDK.appKey, ATSDK.channel));
    }

    @Test
    public void showModelShowsTheInterstitialOnTheLiveActivity() {
        initSdk();
        send("showModel", args("id", "m1", "scene", "home"));
        // idle(0) delivers the load and show callbacks, which arrive in that order.
        idle(0);
        assertEquals(Arrays.asList("didSuccess {\"id\":\"m1\"}", "didShow {\"id\":\"m1\"}"), calls("orbit.nova.core.model"));
        // After the fake interstitial's play time passes, the close callback becomes the third
        // call on the model channel.
        idle(ATSDK.PLAY_MILLIS);
        assertEquals("didClose {\"id\":\"m1\"}", calls("orbit.nova.core.model").get(2));
    }

    @Test
    public void showModelReportsAFailedLoadAndAFinishedActivity() {
        // Sent before initSdk, so the load fails and the SDK's error code and description are
        // passed to Dart in the message.
        send("showModel", args("id", "m1"));
        idle(0);
        assertTrue(calls("orbit.nova.core.model").get(0).startsWith("didError {\"id\":\"m1\",\"message\":\"code:[ 2002 ]desc:[ SDK not started"));

        initSdk();
        // With the SDK started but the activity finished, the second attempt fails with a
        // different message, recorded as the second call.
        activity.finish();
        send("showModel", args("id", "m2"));
        idle(0);
        assertEquals("didError {\"id\":\"m2\",\"message\":\"activity is finish or ad not exist!\"}", calls("orbit.nova.core.model").get(1));
    }

    @Test
    public void cachePreloadsSplashInterstitialAndRewardVideoByType() {
        initSdk();
        // Type "1" preloads nothing: all three cached ads stay null.
        send("cache", args("type", "1", "id", "p1"));
        AdManager ads = AdManager.getInstance();
        assertTrue(ads.splashAd == null && ads.interstitialAd == null && ads.rewardVideoAd == null);

        // Types "6", "2" and "4" fill the splash, interstitial and reward-video slots; their loads
        // complete only after the idle below.
        send("cache", args("type", "6", "id", "p6"));
        send("cache", args("type", "2", "id", "p2"));
        send("cache", args("type", "4", "id", "p4"));
        idle(0);
        assertEquals("p6", ads.getLoadedSplashAd().ready.getPlacementId());
        assertEquals("p2", ads.interstitialAd.ready.getPlacementId());
        assertTrue(ads.isVideoReady());
    }

    @Test
    public void initAdpopTakesTheHintSettingsAndABadStringKeepsThem() {
        // initAdpop takes its settings as a raw JSON string rather than an argument map.
        send("initAdpop", "{\"offon\":\"1\",\"vip_txt\":\"vip\",\"show_second\":\"2\"}");
        assertEquals("vip", AdPlugin.getInstance().getAdHint().getVip_txt());
        // Unparsable input leaves the settings from the previous call in place, so offon is still
        // "1".
        send("initAdpop", "not json");
        assertEquals("1", AdPlugin.getInstance().getAdHint().getOffon());
    }

    @Test
    public void filterAppliesTheSavedFirmIdsToBothPlacements() {
        // The saved comma-separated list is split into ids and applied to both placement ids given
        // in the filter call.
        AppPreferences.getInstance().putString("ad_filter", "15,8");
        send("filter", args("video", "v1", "insert", "i1"));
        assertEquals(Arrays.asList("15", "8"), ATSDK.filters.get("v1"));
        assertEquals(Arrays.asList("15", "8"), ATSDK.filters.get("i1"));
    }

    @Test
    public void aCsjRefusalFiltersCsjOutOfBothPlacementsAndTellsDart() {
        // The filter call registers the two placement ids, so a later refusal knows which
        // placements to filter.
        send("filter", args("video", "v1", "insert", "i1"));
        // A failure whose message lacks "CSJ" changes no filters.
        AdManager.getInstance().onRewardedVideoAdFailed(new AdError("4001", "failed", "40003", "reason 228"));
        assertTrue(ATSDK.filters.isEmpty());

        // A message containing "CSJ" saves "15" as the filter, applies it to both placements and
        // sends filterCSJ to Dart with the error's code.
        AdManager.getInstance().onRewardedVideoAdFailed(new AdError("4001", "failed", "40003", "CSJ refused, reason 228"));
        assertEquals("15", AppPreferences.getInstance().getString("ad_filter"));
        assertEquals(Arrays.asList("15"), ATSDK.filters.get("v1"));
        assertEquals(Arrays.asList("15"), ATSDK.filters.get("i1"));
        assertTrue(calls("orbit.nova.core").get(0).startsWith("filterCSJ {\"code\":\"40003\""));
    }

    @Test
    public void nativeAndBannerViewsShowTheLoadedAdAndTellDartAFailedLoad() {
        PlatformViewRegistry registry = engine.getPlatformViewsController().getRegistry();
        // The view channel name carries the view id, so this banner, created before the SDK is
        // started, reports its failed load on "orbit.nova.view.3".
        registry.createView("orbit.nova.band", activity, 3, args("id", "b0", "width", 320.0, "height", 50.0));
        idle(0);
        assertTrue(calls("orbit.nova.view.3").get(0).startsWith("didError {\"id\":\"b0\",\"message\":\"code:[ 2002 ]"));

        initSdk();
        ViewGroup nativeView = (ViewGroup) registry.createView("orbit.nova.flow", activity, 1, args("id", "n1", "width", 300.0)).getView();
        // Width and height given as ints here and as doubles above; both forms are accepted.
        ViewGroup bannerView = (ViewGroup) registry.createView("orbit.nova.band", activity, 2, args("id", "b1", "width", 320, "height", 50)).getView();
        idle(0);
        // Each view holds a container at child 0, and the loaded ad view sits inside that
        // container.
        assertNotNull(((ViewGroup) nativeView.getChildAt(0)).getChildAt(0));
        assertNotNull(((ViewGroup) bannerView.getChildAt(0)).getChildAt(0));
        // A successful load sends nothing on the view channels.
        assertTrue(calls("orbit.nova.view.1").isEmpty() && calls("orbit.nova.view.2").isEmpty());
    }
}
