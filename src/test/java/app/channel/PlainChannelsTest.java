/*
 * Robolectric tests for the small method channels that the launched Orbit engine registers: the
 * ad-config channel on "orbit.site.spec", device ids, directory paths, the tools channel (URL
 * launching, time formatting, saving images to the gallery) and analytics init. Each test sends a
 * call as Dart would. It then checks the reply together with the state the handler left in
 * Android's shadows: started intents, content-resolver inserts, and the fields of the fake
 * UMConfigure. setUp clears the AdConfigPlugin and SiteChannel singletons, so config read from an
 * installed test apk is never cached from an earlier test.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Orbit.args;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.jalsaren.orbit.ZenithCore;
import com.umeng.commonsdk.UMConfigure;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowResolveInfo;

import support.TestApk;
import support.Orbit;

@RunWith(RobolectricTestRunner.class)
public class PlainChannelsTest {

    private ZenithCore app;
    private DartExecutor dart;

    @Before
    public void setUp() {
        app = ZenithCore.getInstance();
        AdConfigPlugin.instance = null;
        SiteChannel.instance = null;
        dart = Orbit.launch().getFlutterEngine().getDartExecutor();
    }

    /**
     * Builds the argument map from alternating key/value pairs and returns only the reply value;
     * error replies are checked with a direct dart.send call instead.
     */
    private Object tools(String method, Object... kv) {
        return dart.send("orbit.probe.tools", method, args(kv)).value;
    }

    @Test
    public void loadAdConfigRepliesTheToponKeysOfTheApkAndEmptyForAMissingOne() throws Exception {
        // The ad config is read from a package named after the app's package with ".ad" appended;
        // toponBanner300 is left out of this JSON on purpose.
        TestApk.install(app, app.getPackageName() + ".ad", "{\"toponKey\":\"k\",\"toponLaunch\":\"l\",\"toponVideo\":\"v\","
                + "\"toponModel\":\"m\",\"toponNative\":\"n\",\"toponBanner90\":\"b9\"}");
        JSONObject reply = new JSONObject((String) dart.send("orbit.site.spec", "loadAdConfig", null).value);
        // Joining with "|" makes the trailing empty segment show that toponBanner300 came back as
        // "", since getString throws on a key that is absent.
        assertEquals("k|l|v|m|n|b9|", reply.getString("toponKey") + "|" + reply.getString("toponLaunch") + "|"
                + reply.getString("toponVideo") + "|" + reply.getString("toponModel") + "|" + reply.getString("toponNative")
                + "|" + reply.getString("toponBanner90") + "|" + reply.getString("toponBanner300"));
    }

    @Test
    public void loadAdConfigWithoutAnEntryRepliesAllEmptyAndAnUnknownMethodNull() throws Exception {
        // A null entry gives an apk without config, yet the reply still carries all seven keys,
        // each set to "".
        TestApk.install(app, app.getPackageName() + ".ad", null);
        JSONObject reply = new JSONObject((String) dart.send("orbit.site.spec", "loadAdConfig", null).value);
        assertEquals(7, reply.length());
        for (Iterator<String> keys = reply.keys(); keys.hasNext(); ) {
            assertEquals("", reply.getString(keys.next()));
        }
        // An unknown method on this channel gets a reply whose value is null, rather than no reply
        // at all.
        DartExecutor.Reply unknown = dart.send("orbit.site.spec", "other", null);
        assertTrue(unknown.replied);
        assertNull(unknown.value);
    }

    @Test
    public void deviceIdChannelRepliesTheImeiOnlyWithPermissionAndTheAndroidId() {
        // The device id is set first, so the null reply shows that the READ_PHONE_STATE permission
        // is what gates it.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("866001");
        assertNull(dart.send("orbit.probe.deviceid", "getImei", null).value);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("866001", dart.send("orbit.probe.deviceid", "getImei", null).value);

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", dart.send("orbit.probe.deviceid", "getAndroidId", null).value);
        // Unlike the spec channel, an unknown method here replies "" instead of null.
        assertEquals("", dart.send("orbit.probe.deviceid", "other", null).value);
    }

    @Test
    public void pathChannelRepliesTheCacheExternalCacheAndDocumentsDirs() {
        assertEquals(app.getCacheDir().getPath(), dart.send("orbit.probe.path", "getTemporaryDirectory", null).value);
        // The external cache reply is a list holding just the one external cache directory.
        assertEquals(Arrays.asList(app.getExternalCacheDir().getAbsolutePath()),
                dart.send("orbit.probe.path", "getExternalCacheDirectories", null).value);
        assertEquals(app.getDir("flutter", Context.MODE_PRIVATE).getPath(),
                dart.send("orbit.probe.path", "getApplicationDocumentsDirectory", null).value);
    }

    @Test
    public void browserLaunchStartsTheViewIntentOnlyWhenAnAppHandlesTheUrl() {
        String url = "https://example.com/a";
        // With nothing able to handle the VIEW intent, both calls reply false and no activity is
        // started.
        assertEquals(false, tools("canLaunchUrl", "url", url));
        assertEquals(false, tools("browserLaunch", "url", url));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Registers a handler for exactly this URL's VIEW intent, so both calls now resolve it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                ShadowResolveInfo.newResolveInfo("Browser", "com.example.browser", "com.example.browser.Main"));
        assertEquals(true, tools("canLaunchUrl", "url", url));
        assertEquals(true, tools("browserLaunch", "url", url));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
    }

    @Test
    public void timeFormatTakesMillisTenDigitsAsSecondsAndNowOtherwise() {
        // A 13-digit value is taken as milliseconds: 1500000000000 ms falls in 2017.
        assertEquals("2017", tools("timeFormat", "time", "1500000000000", "format", "yyyy"));
        // A 10-digit value is taken as seconds: 1000000000 s falls in 2001.
        assertEquals("2001", tools("timeFormat", "time", "1000000000", "format", "yyyy"));
        String now = new SimpleDateFormat("yyyy").format(new Date());
        // Empty or unparsable input falls back to the current time, so the expected value is the
        // current year.
        assertEquals(now, tools("timeFormat", "time", "", "format", "yyyy"));
        assertEquals(now, tools("timeFormat", "time", "not-a-time", "format", "yyyy"));
    }

    @Test
    public void saveImageToGallerySavesAJpegUnderTheNameInPictures() throws Exception {
        // The input is encoded as PNG so the checks below show that the handler re-encodes it as
        // JPEG.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());

        // A successful save replies an empty string and inserts one MediaStore row.
        assertEquals("", tools("saveImageToGallery", "imageBytes", png.toByteArray(), "quality", 80, "name", "shot.jpg"));
        ContentValues row = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("shot.jpg", row.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals("image/jpeg", row.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals(Environment.DIRECTORY_PICTURES, row.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        // Under the shadow resolver the first insert gets row id 1, so its bytes are read back
        // from that URI.
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        byte[] jpeg = app.getContentResolver().openInputStream(uri).readAllBytes();
        // The first two bytes FF D8 are the JPEG start-of-image marker.
        assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
        // Re-encoding keeps the bitmap's width of 4.
        assertEquals(4, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());

        // Leaving out imageBytes replies error code "-1" instead of a value.
        DartExecutor.Reply none = dart.send("orbit.probe.tools", "saveImageToGallery", args("quality", 80, "name", "x"));
        assertEquals("-1", none.errorCode);
    }

    @Test
    public void statsInitStartsAnalyticsWithTheAppKeySiteIdAndLogFlag() throws Exception {
        TestApk.install(app, app.getPackageName(), "{\"site_id\":\"s7\"}");
        // Set to the opposite of the expected value, so the last assertion proves that init wrote
        // it.
        UMConfigure.logEnabled = !app.isDebugMode();
        assertEquals(true, dart.send("orbit.stats.bridge", "init", null).value);
        assertEquals(app.getAppKey(), UMConfigure.appKey);
        // The analytics channel comes from the site_id in the installed partner JSON.
        assertEquals("s7", UMConfigure.channel);
        assertEquals(app.isDebugMode(), UMConfigure.logEnabled);
    }
}
