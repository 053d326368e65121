/*
 * Tests the two web platform views, "orbit.web.surface" and "orbit.web.arcade", created through
 * the engine's registry with view id 7, so each one talks to Dart on its own channel, named type +
 * ".7". The tests drive each view from both sides. From the Dart side, calls are sent on that
 * channel. From the page side, events are raised through the shadow WebView's client and chrome
 * client and through the JavaScript interface registered under the jsChannelName "page". Each
 * create and send idles the main looper, because the views post their work to it.
 */
package app.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;

import com.jalsaren.orbit.ZenithCore;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import com.jalsaren.orbit.OrbitActivity;
import support.Orbit;

@RunWith(RobolectricTestRunner.class)
public class WebPlatformViewTest {

    private static final String SURFACE = "orbit.web.surface";
    private static final String ARCADE = "orbit.web.arcade";

    private FlutterEngine engine;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Orbit.launch();
        engine = ((OrbitActivity) activity).getFlutterEngine();
    }

    /** Creates the view as Dart does; in the activity it is shown there. */
    private View create(String type, Context context) {
        // "page" is the name the view registers its JavaScript interface under, looked up again by
        // getJavascriptInterface.
        Map<String, String> args = Collections.singletonMap("jsChannelName", "page");
        View view = engine.getPlatformViewsController().getRegistry().createView(type, context, 7, args).getView();
        // Only an activity can show the view; a plain context has no window to attach it to.
        if (context == activity) {
            activity.setContentView(view);
        }
        idle();
        return view;
    }

    private static WebView web(View view) {
        // The WebView is nested inside the platform view's layout, so it is found by id.
        return view.findViewById(R.id.core_web_view);
    }

    /**
     * keyValues must alternate key and value; an odd count throws when reading the missing value.
     */
    private void send(String type, String method, Object... keyValues) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            args.put((String) keyValues[i], keyValues[i + 1]);
        }
        // Uses the same view id 7 as create, so the call reaches that view's handler.
        engine.getDartExecutor().send(type + ".7", method, args);
        idle();
    }

    private MethodCall lastCall(String type) {
        List<MethodCall> calls = engine.getDartExecutor().callsOn(type + ".7");
        // Throws if nothing was sent on the channel yet.
        return calls.get(calls.size() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bothViewsTellDartLoadRefreshAndAnswerCheckInstall() {
        for (String type : new String[] {SURFACE, ARCADE}) {
            View view = create(type, activity);
            ShadowWebView web = shadowOf(web(view));
            // "onCreaded" is the exact name the view sends once it has been created.
            assertEquals("onCreaded", lastCall(type).method);
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web(view).getSettings().getMixedContentMode());

            // Refresh before any load shows a toast instead of loading.
            send(type, "onRefresh");
            assertEquals("URL为空", ShadowToast.getTextOfLatestToast());

            send(type, "load", "url", "https://a.example/", "hide_refresh", false);
            assertEquals("https://a.example/", web.getLastLoadedUrl());
            web(view).loadUrl("about:blank");
            // Refresh reloads the URL from the last load call, not whatever the WebView is
            // currently showing.
            send(type, "onRefresh");
            assertEquals("https://a.example/", web.getLastLoadedUrl());

            // The isInstall boolean is passed to the page as 1 or 0 in a javascript: URL.
            send(type, "CheckInstall_Return", "isInstall", true);
            assertEquals("javascript:CheckInstall_Return(1)", web.getLastLoadedUrl());
            send(type, "CheckInstall_Return", "isInstall", false);
            assertEquals("javascript:CheckInstall_Return(0)", web.getLastLoadedUrl());
        }
    }

    @Test
    public void surfaceLoadCanTurnPullToRefreshOff() {
        View view = create(SURFACE, activity);
        send(SURFACE, "load", "url", "https://a.example/", "hide_refresh", true);
        // hide_refresh true disables the SwipeRefreshLayout around the surface view.
        assertFalse(((SwipeRefreshLayout) view.findViewById(R.id.core_refresh)).isEnabled());
    }

    @Test
    public void surfacePageEventsReachDartAndLinksAreNotLoaded() {
        WebView web = web(create(SURFACE, activity));
        send(SURFACE, "load", "url", "https://a.example/", "hide_refresh", false);
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://a.example/");
        idle();
        assertEquals("setTitle", lastCall(SURFACE).method);

        // Returning true stops the WebView from navigating; the link is passed to Dart and the
        // page stays on the last loaded URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://b.example/"));
        idle();
        assertEquals("navigationUrl", lastCall(SURFACE).method);
        assertEquals("https://b.example/", lastCall(SURFACE).arguments);
        assertEquals("https://a.example/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void surfacePageSetJsContentCallsDartOrRefreshes() {
        WebView web = web(create(SURFACE, activity));
        send(SURFACE, "load", "url", "https://a.example/", "hide_refresh", false);
        // The registered interface object is the SurfaceWebView itself.
        SurfaceWebView page = (SurfaceWebView) shadowOf(web).getJavascriptInterface("page");
        page.setJsContent("share", "info");
        idle();
        assertEquals("share", lastCall(SURFACE).method);
        assertEquals("info", lastCall(SURFACE).arguments);

        web.loadUrl("about:blank");
        // A refresh from a background thread does not load at once; it is posted to the main
        // looper, so the reload shows only after the idle below.
        onBridgeThread(() -> page.setJsContent("refresh", ""));
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        idle();
        assertEquals("https://a.example/", shadowOf(web).getLastLoadedUrl());
    }

    /** Runs a page's call on a thread of its own, as the JavaScript bridge does. */
    private static void onBridgeThread(Runnable call) {
        // Joining makes sure the call has finished before the test checks anything, and an
        // interrupt becomes a test failure.
        Thread bridge = new Thread(call);
        bridge.start();
        try {
            bridge.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void disposeDestroysEachWebViewAndReleasesItsChannel() {
        for (String type : new String[] {SURFACE, ARCADE}) {
            PlatformView platformView = engine.getPlatformViewsController().getRegistry()
                    .createView(type, activity, 7, Collections.singletonMap("jsChannelName", "page"));
            // Disposing destroys the WebView and removes its channel handler, so the same view id
            // can be registered again.
            platformView.dispose();
            assertTrue(shadowOf(web(platformView.getView())).wasDestroyCalled());
            assertFalse(engine.getDartExecutor().handlers.containsKey(type + ".7"));
        }
    }

    @Test
    public void surfaceSetsCookiesForTheCurrentUrlAndRunsScripts() {
        WebView web = web(create(SURFACE, activity));
        send(SURFACE, "load", "url", "https://a.example/", "hide_refresh", false);
        // Cookies are set for the URL of the last load call.
        send(SURFACE, "setCookies", "cookies", Collections.singletonMap("token", "t1"));
        assertEquals("token=t1", CookieManager.getInstance().getCookie("https://a.example/"));

        // Scripts are run by loading them as a javascript: URL.
        send(SURFACE, "runJavaScript", "script", "go()");
        assertEquals("javascript:go()", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void surfaceFileChooserAnswersThePickedFileOrNull() {
        WebView web = web(create(SURFACE, activity));
        Uri[][] answer = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> answer[0] = value;
        ShadowActivity shadow = shadowOf(activity);
        Uri picked = Uri.parse("content://files/1");

        // Returning true means the view keeps the callback and answers it once the GET_CONTENT
        // picker returns.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null));
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // An OK result's data URI comes back as a one-element array.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[] {picked}, answer[0]);

        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        // A cancelled pick answers the callback with null.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(answer[0]);

        // a view made on a plain context has no picker to start
        answer[0] = new Uri[0];
        // The answer is pre-set to a non-null value, so null afterwards shows the callback was
        // answered.
        WebView plain = web(create(SURFACE, ZenithCore.getInstance()));
        shadowOf(plain).getWebChromeClient().onShowFileChooser(plain, callback, null);
        assertNull(answer[0]);
    }

    @Test
    public void arcadePageCallsReachDart() {
        WebView web = web(create(ARCADE, activity));
        ArcadeWebView page = (ArcadeWebView) shadowOf(web).getJavascriptInterface("page");
        // Each of the four page methods is forwarded to Dart as one call with its argument.
        page.CheckInstall("c");
        page.InstallAPP("i");
        page.OpenAPP("o");
        page.Browser("b");
        idle();
        List<MethodCall> calls = engine.getDartExecutor().callsOn(ARCADE + ".7");
        String seen = "";
        // Only the last four calls are compared, because creating the view already sent onCreaded.
        for (MethodCall call : calls.subList(calls.size() - 4, calls.size())) {
            seen += call.method + "(" + call.arguments + ") ";
        }
        assertEquals("CheckInstall(c) InstallAPP(i) OpenAPP(o) Browser(b) ", seen);

        // The arcade view's load takes only a url, without hide_refresh.
        send(ARCADE, "load", "url", "https://a.example/");
        web.loadUrl("about:blank");
        // Like the surface view, a refresh from the bridge thread reloads the last URL only after
        // the main looper runs.
        onBridgeThread(() -> page.setJsContent("refresh", ""));
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        idle();
        assertEquals("https://a.example/", shadowOf(web).getLastLoadedUrl());
    }
}
