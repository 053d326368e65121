package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's plugin registry: add attaches the plugin to the engine's messenger.
 */
public class PluginRegistry {

    public final Context context;
    public final BinaryMessenger messenger;
    public final List<FlutterPlugin> plugins = new ArrayList<>();

    public PluginRegistry(Context context, BinaryMessenger messenger) {
        this.context = context;
        this.messenger = messenger;
    }

    /**
     * A plugin added twice is attached twice here; Flutter skips a class already added.
     */
    public void add(FlutterPlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), messenger));
    }
}
