/*
 * Launches OrbitActivity under Robolectric and drives its Flutter method channels as the Dart side
 * would, through the engine's DartExecutor. The tests assert on replies, toasts, hint views,
 * granted permissions and started intents. setUp clears the plugin's hint and the HintManager
 * singleton before launch, so each test begins with no hint configured and no view showing.
 * Time-based behaviour such as repeating hints is checked by advancing the main looper with idle.
 */
package com.jalsaren.orbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Orbit.args;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import ads.flutter.plugin.AdPlugin;
import app.ads.HintManager;
import app.ads.view.BottomHintView;
import app.ads.view.HintView;
import app.ads.view.TopHintView;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import res.IdRes;
import support.Orbit;

@RunWith(RobolectricTestRunner.class)
public class OrbitActivityTest {

    private OrbitActivity activity;
    private DartExecutor dart;

    @Before
    public void setUp() {
        AdPlugin.adHint = null;
        HintManager.instance = null;
        activity = Orbit.launch();
        dart = activity.getFlutterEngine().getDartExecutor();
    }

    private Object send(String channel, String method, Object arguments) {
        // Returns only the reply value; error and not-implemented replies are not told apart here.
        return dart.send(channel, method, arguments).value;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launchAttachesEveryChannelPluginAndViewFactory() {
        // The launched activity's engine is the one the application singleton hands out, and the
        // ad plugin holds this activity.
        assertSame(activity.getFlutterEngine(), ZenithCore.getInstance().getFlutterEngine());
        assertSame(activity, AdPlugin.getInstance().getActivity());
        // Every channel listed must have a handler registered at launch; the channel name is the
        // assertion message, so a failure names the missing one.
        for (String channel : new String[]{"orbit.nova.core", "orbit.site.wire", "orbit.site.spec", "orbit.probe.appinfo",
                "orbit.probe.deviceid", "orbit.probe.storage", "orbit.probe.notification", "orbit.probe.banner",
                "orbit.probe.path", "orbit.probe.tools", "orbit.stats.bridge", "orbit.quest.wire",
                "orbit.native.bridge", "orbit.probe.permission"}) {
            assertTrue(channel, dart.handlers.containsKey(channel));
        }
        // Exactly these four platform view types are registered; an extra or a missing factory
        // fails the set equality.
        assertEquals(new HashSet<>(Arrays.asList("orbit.nova.flow", "orbit.nova.band", "orbit.web.surface", "orbit.web.arcade")),
                activity.getFlutterEngine().getPlatformViewsController().getRegistry().factories.keySet());
        // FLAG_SECURE must already be set on the window when launch returns.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void appInfoAndStorageAnswerThroughTheAppsOwnHelpers() throws Exception {
        JSONObject info = new JSONObject((String) send("orbit.probe.appinfo", "getAppInfo", null));
        assertEquals(activity.getPackageName(), info.getString("package_name"));
        assertEquals("1", info.getString("app_version"));

        // A missing key reads as an empty string, not null; putString replies true, and a later
        // getString returns the stored value.
        assertEquals("", send("orbit.probe.storage", "getString", args("key", "token")));
        assertEquals(true, send("orbit.probe.storage", "putString", args("key", "token", "value", "t1")));
        assertEquals("t1", send("orbit.probe.storage", "getString", args("key", "token")));
        // remove called without arguments replies with an empty string.
        assertEquals("", send("orbit.probe.storage", "remove", null));
    }

    @Test
    public void typedHintsShowOnlyWhenSwitchedOnAndRepeatUntilDismissed() {
        // The JSON tail shared by both initAdpop calls; each call prepends offon, 0 for hints off
        // and 1 for on.
        String texts = "\"vip_txt\":\"vip\",\"assist_txt\":\"assist\",\"skin_txt\":\"skin\",\"show_second\":\"2\"}";
        send("orbit.nova.core", "initAdpop", "{\"offon\":\"0\"," + texts);
        send("orbit.probe.notification", "showHint", args("type", "1"));
        // With offon 0, a type 1 hint raises no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        send("orbit.nova.core", "initAdpop", "{\"offon\":\"1\"," + texts);
        send("orbit.probe.notification", "showHint", args("type", "4"));
        // Only types 1 to 3 map to texts, so type 4 shows nothing even with hints on.
        assertEquals(0, ShadowToast.shownToastCount());
        String[] expected = {"vip", "assist", "skin"};
        for (int type = 1; type <= 3; type++) {
            send("orbit.probe.notification", "showHint", args("type", "" + type));
            // Each type shows its own text from the config (1 vip, 2 assist, 3 skin), and
            // dismissHint replies true.
            assertEquals(expected[type - 1], HintManager.getInstance().hintView.getText().toString());
            assertEquals(true, send("orbit.probe.notification", "dismissHint", null));
        }
        // Counted from here so the hints shown in the loop do not affect the counts below.
        int shown = ShadowToast.shownToastCount();
        send("orbit.probe.notification", "showHint", args("type", "2"));
        // A shown hint raises one toast at once and another at 5000 ms: 4999 ms of idling leaves
        // one, and the last ms adds the second.
        idle(4999);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        idle(1);
        assertEquals(shown + 2, ShadowToast.shownToastCount());
        send("orbit.probe.notification", "dismissHint", null);
        // After dismissHint, a full minute of looper time raises no further toast, so dismissing
        // cancels the repeat.
        idle(60000);
        assertEquals(shown + 2, ShadowToast.shownToastCount());
    }

    @Test
    public void bannerShowsTopAndBottomHintsOnThePluginActivityUntilDismissed() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // offset_type 1 puts a TopHintView under the hint id in the decor view; a later show with
        // offset_type 2 leaves a BottomHintView there carrying the new text.
        send("orbit.probe.banner", "show", args("offset_type", 1, "offset", 0, "text", "top"));
        assertTrue(decor.findViewById(IdRes.hintView) instanceof TopHintView);
        send("orbit.probe.banner", "show", args("offset_type", 2, "offset", 0, "text", "bottom"));
        HintView hint = decor.findViewById(IdRes.hintView);
        assertTrue(hint instanceof BottomHintView);
        assertEquals("bottom", hint.getText().toString());
        // dismiss replies true and removes the hint view from the decor.
        assertEquals(true, send("orbit.probe.banner", "dismiss", null));
        assertNull(decor.findViewById(IdRes.hintView));
    }

    @Test
    public void permissionsMustBeDeclaredAndGranted() {
        Object phone = args("permissions", Collections.singletonList(Manifest.permission.READ_PHONE_STATE));
        // READ_PHONE_STATE gives false until it is granted and true after.
        assertEquals(false, send("orbit.probe.permission", "hasPermissions", phone));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        assertEquals(true, send("orbit.probe.permission", "hasPermissions", phone));
        // CAMERA is granted, yet the pair gives false, which the test name puts down to each
        // permission also having to be declared in the manifest.
        assertEquals(false, send("orbit.probe.permission", "hasPermissions",
                args("permissions", Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA))));
    }

    @Test
    public void nativeBridgeChecksOpensAndInstallsApps() throws Exception {
        // isInstalled turns true only after the package and its MAIN/LAUNCHER activity are
        // registered with the package manager.
        assertEquals(false, send("orbit.native.bridge", "isInstalled", args("packageName", "com.example.game")));
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(activity.getPackageManager()).installPackage(game);
        ComponentName main = new ComponentName("com.example.game", "com.example.game.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);
        assertEquals(true, send("orbit.native.bridge", "isInstalled", args("packageName", "com.example.game")));

        // openApp starts the package's launcher component, read back as the next started activity.
        send("orbit.native.bridge", "openApp", args("packageName", "com.example.game"));
        assertEquals(main, shadowOf(activity.getApplication()).getNextStartedActivity().getComponent());

        // The APK file has to exist under the external cache dir; installApk then starts an
        // ACTION_VIEW intent with the package-archive type and a content URI, not a file URI.
        File apk = new File(activity.getExternalCacheDir(), "game.apk");
        apk.createNewFile();
        send("orbit.native.bridge", "installApk", args("path", apk.getPath()));
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
    }
}
