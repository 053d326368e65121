/*
 * Tests the quest flow behind "orbit.quest.wire", where Dart polls queryStatus with an event
 * number. QuestManager tracks whether a reward video was played, when an ad was clicked, which
 * package was installed after a baseline, and which downloaded ad apk to install. Event 0 resets
 * the quest, 1 replies the level, 2 takes the next step (open the new app, play a reward ad, or
 * install an apk) and 3 takes the package baseline; any other event replies an error. Time spent
 * away is simulated by setting the app's backgroundDuration directly, and the event_type calls
 * sent to Dart are collected in order.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import app.ads.AdManager;
import app.ads.QuestManager;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.jalsaren.orbit.ZenithCore;
import com.jalsaren.orbit.core.pulsar.panel.BountyActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import support.Orbit;

@RunWith(RobolectricTestRunner.class)
public class QuestChannelTest {

    private static final long HOUR = 60 * 60 * 1000L;

    private FlutterEngine engine;
    private ZenithCore app;
    private QuestManager quest;

    @Before
    public void setUp() {
        QuestChannel.instance = null;
        AdManager.instance = null;
        ATSDK.started = false;
        app = ZenithCore.getInstance();
        // Tests set backgroundDuration themselves, so it is zeroed here to keep one test's value
        // out of the next.
        app.backgroundDuration = 0;
        engine = Orbit.launch().getFlutterEngine();
        quest = QuestManager.getInstance();
        // Sending event 0 before each test starts it from a reset quest.
        query(0, null);
    }

    /**
     * A HashMap is used because the id may be null.
     */
    private DartExecutor.Reply query(int event, String id) {
        Map<String, Object> args = new HashMap<>();
        args.put("event", event);
        args.put("id", id);
        return engine.getDartExecutor().send("orbit.quest.wire", "queryStatus", args);
    }

    private String level() {
        return (String) query(1, null).value;
    }

    /**
     * Keeps only the arguments of calls with the given method name, in the order they were sent.
     */
    private List<Object> calls(String method) {
        List<Object> args = new ArrayList<>();
        for (MethodCall call : engine.getDartExecutor().callsOn("orbit.quest.wire")) {
            if (call.method.equals(method)) {
                args.add(call.arguments);
            }
        }
        return args;
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // An update time of now makes the package count as installed after any baseline taken
        // earlier in the test.
        info.lastUpdateTime = System.currentTimeMillis();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Back-dates the file's modification time by ageMillis, which is how apk age is judged.
     */
    private static File apk(File dir, String path, long ageMillis) throws Exception {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        file.setLastModified(System.currentTimeMillis() - ageMillis);
        return file;
    }

    /**
     * Only the network firm id is set, as that is all recordAdClick needs here.
     */
    private static ATAdInfo ad(int network) {
        ATAdInfo info = new ATAdInfo();
        info.networkFirmId = network;
        return info;
    }

    @Test
    public void event0ResetsTheQuestAndRepliesStatus0() {
        // Puts the quest in a dirty state, so the status "0" replies show that event 0 cleared it.
        quest.setPlayedVideo(true);
        quest.setLastClickTime(1);
        assertEquals("{\"status\":\"0\"}", query(0, null).value);
        assertEquals("{\"status\":\"0\"}", level());
    }

    @Test
    public void event3TakesTheBaselineSoOnlyALaterInstallIsTheAdsApp() {
        install("com.ad.old");
        // No baseline has been taken yet, so no package counts as the new one.
        assertNull(quest.getLastPackage());
        // The baseline is taken after com.ad.old was installed, so only the later install is
        // reported.
        query(3, null);
        install("com.ad.new");
        assertEquals("com.ad.new", quest.getLastPackage());
    }

    @Test
    public void event1RepliesTheLevelAndSendsTheEventTypes() {
        query(3, null);
        quest.setPlayedVideo(true);
        // A played video alone gives level 1, and a click followed by 10 s away still does.
        assertEquals("{\"status\":\"1\"}", level());
        quest.setLastClickTime(System.currentTimeMillis());
        app.backgroundDuration = 10_000;
        assertEquals("{\"status\":\"1\"}", level());
        // no new package after 15 s away: a form-type ad, done
        app.backgroundDuration = 15_000;
        assertEquals("{\"status\":\"3\"}", level());

        install("com.ad.new");
        app.backgroundDuration = 14_999;
        // With a new package, 14999 ms away gives level 2 and 15000 ms gives 3, so the 15 s
        // boundary counts as reached.
        assertEquals("{\"status\":\"2\"}", level());
        app.backgroundDuration = 15_000;
        assertEquals("{\"status\":\"3\"}", level());
        // Each level query above sent one event_type, and the values arrive in the order of those
        // queries.
        assertEquals(Arrays.asList("6", "4", "5", "4", "6"), calls("event_type"));
    }

    @Test
    public void event2OpensTheNewlyInstalledApp() {
        // The baseline comes before the install, so com.ad.new counts as the newly installed app.
        query(3, null);
        install("com.ad.new");
        ComponentName main = new ComponentName("com.ad.new", "com.ad.new.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A launcher intent filter lets the package manager resolve a launch intent for the new
        // package.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);

        // Event 2 with a new app present starts it in a new task, as needed when starting from the
        // application context, and marks the video played and the click time.
        query(2, "r1");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(main, started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(Arrays.asList("4", "5"), calls("event_type"));
        assertTrue(quest.hasPlayedVideo() && quest.getLastClickTime() > 0);
    }

    @Test
    public void event2PlaysTheRewardAdThenInstallsTheClickedNetworksApk() throws Exception {
        // Starts the SDK but installs no new package, so event 2 takes the reward-ad path instead
        // of opening an app.
        AdManager.getInstance().initSdkDefault("k1", "s1", "c1", null);
        query(3, null);
        query(2, "r1");
        Intent bounty = shadowOf(app).getNextStartedActivity();
        assertEquals(BountyActivity.class.getName(), bounty.getComponent().getClassName());
        assertEquals(Arrays.asList("r1", "10"), Arrays.asList(bounty.getStringExtra("id"), bounty.getStringExtra("scene")));
        assertEquals(Collections.singletonList("2"), calls("event_type"));

        // Building BountyActivity from the captured intent plays the ad; idling delivers its show
        // callback, which carries network firm id "15".
        Robolectric.buildActivity(BountyActivity.class, bounty).setup();
        Orbit.launchStarted();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((String) calls("didShow").get(0)).contains("\"network_firm_id\":\"15\""));
        // The click is recorded and passed to Dart as a single didClick.
        AdManager.getInstance().onRewardedVideoAdPlayClicked(ATAdInfo.serve("r1", 1));
        assertEquals(1, calls("didClick").size());

        apk(app.getFilesDir(), "Download/pangle_com.byted.pangle/p.apk", HOUR);
        apk(app.getCacheDir(), "com_qq_e_download/apk/g.apk", 0);
        // The apk picked is the hour-old file, not the newer one, so the choice follows the search
        // order of directories rather than file age.
        query(2, "r1");
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The file is shared through the app's FileProvider under its files root, with read
        // permission granted so the installer can open it.
        assertEquals("content://com.jalsaren.orbit.fileprovider/files/Download/pangle_com.byted.pangle/p.apk", installer.getData().toString());
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(Arrays.asList("2", "2", "3"), calls("event_type"));
    }

    @Test
    public void anUnknownEventRepliesAnError() {
        // Event 7 is outside 0..3 and replies with an error message instead of a value.
        assertEquals("unknown 'event'", query(7, null).errorMessage);
    }

    @Test
    public void findLastAdApkFileSearchesTheClickedNetworkThen8_28_15_22() throws Exception {
        // A click from network 22 makes that network's download directory the first one searched.
        quest.recordAdClick(ad(22));
        File ks1 = apk(app.getFilesDir(), "ksadsdk/Download/k1.apk", 2 * HOUR);
        File ks2 = apk(app.getExternalFilesDir(null), "ksadsdk/Download/k2.apk", HOUR);
        File gdt = apk(app.getCacheDir(), "com_qq_e_download/apk/g.apk", 3 * HOUR);
        File baidu = apk(app.getFilesDir(), "Dbddownload/apk/b.apk", 4 * HOUR);
        // The 4-hour-old file wins over the newer ones because its directory is searched first.
        assertEquals(baidu, quest.findLastAdApkFile());
        baidu.delete();
        // With that file deleted, the next directory in order supplies the result.
        assertEquals(gdt, quest.findLastAdApkFile());
        // At 13 hours old the file is past the age limit and skipped, so the search moves on and
        // picks ks2, the newer of the two files in the next directory.
        gdt.setLastModified(System.currentTimeMillis() - 13 * HOUR);
        assertEquals(ks2, quest.findLastAdApkFile());
        ks1.setLastModified(System.currentTimeMillis() - 13 * HOUR);
        ks2.setLastModified(ks1.lastModified());
        // With every remaining file 13 hours old, nothing qualifies and the result is null.
        assertNull(quest.findLastAdApkFile());
    }
}
