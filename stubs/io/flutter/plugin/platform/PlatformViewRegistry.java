package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Flutter's registry of platform view factories. createView plays the Dart side that
 * asks for a view of a registered type.
 */
public class PlatformViewRegistry {

    public final Map<String, PlatformViewFactory> factories = new HashMap<>();

    /** False when the type is taken already, as in Flutter. */
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    }

    public PlatformView createView(String viewTypeId, Context context, int viewId, Object args) {
        PlatformViewFactory factory = factories.get(viewTypeId);
        if (factory == null) {
            throw new IllegalArgumentException("no factory registered for " + viewTypeId);
        }
        return factory.create(context, viewId, args);
    }
}
