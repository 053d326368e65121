/*
 * Every launch runs Robolectric's full setup lifecycle, so callers get a resumed activity;
 * launchStarted only works once the app has called startActivity.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.jalsaren.orbit.OrbitActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Launches OrbitActivity as the app starts, so tests play Dart on the engine that carries every
 * channel, plugin and view factory; launchStarted launches the next activity the app started, as
 * the start does; args builds a call's argument map.
 */
public final class Orbit {

    public static OrbitActivity launch() {
        // FileProvider keeps each authority's roots in a static cache, while each test has data
        // dirs of its own: clear it so that the roots are read again for this test.
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // setup drives create, start, post-create, resume and visible, so the activity is live
        // when returned.
        return Robolectric.buildActivity(OrbitActivity.class).setup().get();
    }

    public static Activity launchStarted() {
        // getNextStartedActivity takes one started intent off Robolectric's queue, so each call
        // consumes it; with none queued it returns null and launch(Intent) throws
        // NullPointerException.
        return launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Launches the activity an intent names, by its class. */
    public static Activity launch(Intent intent) {
        try {
            // The intent must name an explicit component; an implicit one has no component and
            // fails here with NullPointerException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads alternating key, value pairs: args("id", 7, "on", true) gives {id=7, on=true}; a
     * repeated key keeps its last value, an odd count throws ArrayIndexOutOfBoundsException and a
     * non-String key ClassCastException.
     */
    public static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
