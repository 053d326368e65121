package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewsController;

/**
 * Stand-in for the Flutter engine (a host not served here): its Dart executor, platform views and
 * plugins, with no Dart VM or renderer behind them.
 */
public class FlutterEngine {

    public final DartExecutor dartExecutor = new DartExecutor();
    public final PlatformViewsController platformViewsController = new PlatformViewsController();
    public final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        plugins = new PluginRegistry(context, dartExecutor);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }
}
