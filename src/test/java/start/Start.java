/*
 * Reads the calls file line by line, sending each line to a channel through the DartExecutor or
 * creating a platform view from the registry. After each line it settles the main looper and
 * prints only the Dart invocations added since the previous line, tracked by the printed index.
 * settle and printHints share the screens map, so a screen's hint is printed only when its
 * description changes. parse turns a JSON argument into plain Java values before either call.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalsaren.orbit.OrbitActivity;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import res.IdRes;
import support.Orbit;

/**
 * The start (the host's part only): runs the app under Robolectric from the manifest, ZenithCore as
 * the application and OrbitActivity launched, and plays the Dart side from the calls file named by
 * -Dcalls, one a line:
 *   CHANNEL METHOD [JSON arguments]
 *   view TYPE ID [JSON creation args]
 * It prints each reply and each call the app makes to Dart, launches each activity the app starts,
 * prints a hint on a launched screen when it shows, changes or goes, and runs the main looper so
 * that the ad flows finish. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Each launched screen with the hint it showed when last looked at. */
    private final Map<Activity, String> screens = new HashMap<>();

    @Test
    public void run() throws Exception {
        OrbitActivity activity = Robolectric.buildActivity(OrbitActivity.class).setup().get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
        int printed = 0;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped without being echoed.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // A limit of 4 keeps a view line's JSON, which may contain spaces, as one part after
            // TYPE and ID.
            String[] parts = line.split("\\s+", 4);
            if ("view".equals(parts[0])) {
                PlatformView view = activity.getFlutterEngine().getPlatformViewsController().getRegistry()
                        .createView(parts[1], activity, Integer.parseInt(parts[2]), parts.length > 3 ? parse(parts[3]) : null);
                System.out.println("< view " + view.getView().getClass().getSimpleName());
            } else {
                // Channel lines are split again with limit 3, so everything after the method stays
                // one JSON argument.
                parts = line.split("\\s+", 3);
                DartExecutor.Reply reply = dart.send(parts[0], parts[1], parts.length > 2 ? parse(parts[2]) : null);
                // An error code wins over notImplemented, which wins over a reply; a send that got
                // none of these prints no reply.
                System.out.println("< " + (reply.errorCode != null ? "error " + reply.errorCode + " " + reply.errorMessage
                        : reply.notImplemented ? "notImplemented" : reply.replied ? "reply " + reply.value : "no reply"));
            }
            // Settling after every line lets the timers and started activities from that line play
            // out before the next line is sent.
            settle();
            // printed carries across lines, so each invocation is printed once, in the order
            // recorded.
            for (; printed < dart.invocations.size(); printed++) {
                DartExecutor.Invocation invocation = dart.invocations.get(printed);
                MethodCall call = invocation.call;
                System.out.println("  dart <- " + invocation.channel + " " + call.method + " " + call.arguments);
            }
        }
    }

    /** 70 s of main-looper time, a second a step, launching each activity the app starts. */
    private void settle() throws Exception {
        // Seventy one-second steps; started activities are drained after each step, so a screen
        // launched mid-flow gets the remaining looper time.
        for (int second = 0; second < 70; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Intents without a component, such as implicit ones, are printed but not
                // launched.
                if (intent.getComponent() == null) {
                    System.out.println("  started " + intent);
                    continue;
                }
                System.out.println("  launched " + intent.getComponent().getShortClassName());
                // A new screen starts as no hint, so the first hint it shows is printed.
                screens.put(Orbit.launch(intent), "no hint");
            }
            printHints();
        }
    }

    private void printHints() {
        for (Map.Entry<Activity, String> screen : screens.entrySet()) {
            View hint = screen.getKey().getWindow().getDecorView().findViewById(IdRes.hintView);
            // The hint view has to be a TextView; its description adds (hidden) when it is not
            // visible, so a visibility change alone is also printed.
            String shown = hint == null ? "no hint" : hint.getClass().getSimpleName() + " \"" + ((TextView) hint).getText()
                    + "\"" + (hint.getVisibility() == View.VISIBLE ? "" : " (hidden)");
            if (!shown.equals(screen.getValue())) {
                System.out.println("  " + screen.getKey().getClass().getSimpleName() + " shows " + shown);
                screen.setValue(shown);
            }
        }
    }

    /** JSON to the Maps, Lists and values a Flutter codec hands over. */
    private static Object parse(String json) throws Exception {
        return toJava(new JSONTokener(json).nextValue());
    }

    /**
     * Recurses through objects and arrays into HashMaps and ArrayLists; JSONObject.NULL becomes
     * null, and other values such as strings, numbers and booleans pass through as org.json
     * produced them.
     */
    private static Object toJava(Object value) throws Exception {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(toJava(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
