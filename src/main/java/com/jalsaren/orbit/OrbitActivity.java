/*
 * A Flutter host activity that keeps its window out of screen capture. When its engine is
 * configured, it hands the engine to the ZenithCore application singleton, then attaches the app's
 * native channels, two platform view types and two plugins. The generated plugin registrant runs
 * last. Some channels are reached through getInstance() and so are shared objects re-attached to
 * each engine; the others are built with new on every configuration.
 */
package com.jalsaren.orbit;

import bridge.NativeBridgePlugin;

import app.channel.AdConfigPlugin;
import app.channel.AppInfoChannel;
import app.channel.BannerChannel;
import app.channel.DeviceIdPlugin;
import app.channel.NotificationChannel;
import app.channel.PathChannel;
import app.channel.PermissionChannel;
import app.channel.PlatformViewRegistrar;
import app.channel.QuestChannel;
import app.channel.SiteChannel;
import app.channel.StatsChannel;
import app.channel.StorageChannel;
import app.channel.ToolsChannel;

import ads.flutter.plugin.AdPlugin;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class OrbitActivity extends FlutterActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes Android treat the window content as secure, keeping it out of
        // screenshots, screen recordings and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
    /**
     * Attachment runs in call order, so every hand-written channel and plugin is in place before
     * the generated registrant adds the project's listed plugins.
     */
    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);

        // ZenithCore.getInstance() is assigned in the application's onCreate, which runs before
        // any activity. Storing the engine first makes it reachable from the application singleton
        // while the channels below are attached.
        ZenithCore.getInstance().setFlutterEngine(flutterEngine);

        // Register ad plugin
        AdPlugin.getInstance().setup(this, flutterEngine);

        // Register site channel
        SiteChannel.getInstance().attachChannel(flutterEngine);

        // Register ad config plugin
        AdConfigPlugin.getInstance().attachToEngine(flutterEngine);

        // Register platform view
        PlatformViewRegistrar.registerPlatformView("orbit.web.surface", getFlutterEngine());
        // This is the second view type id. Both registrations take the engine from
        // getFlutterEngine() rather than from the flutterEngine parameter.
        PlatformViewRegistrar.registerPlatformView("orbit.web.arcade", getFlutterEngine());

        // Register app info channel
        new AppInfoChannel().attachChannel(flutterEngine);

        // Register device ID channel
        new DeviceIdPlugin().attachToEngine(flutterEngine);

        // Register storage channel
        new StorageChannel().attachChannel(flutterEngine);

        // Register notification channel
        new NotificationChannel().attachChannel(flutterEngine);

        // Register banner channel
        new BannerChannel().attachChannel(flutterEngine);

        // Register path channel
        new PathChannel().attachChannel(flutterEngine);

        // Register tools channel
        new ToolsChannel().attachChannel(flutterEngine);

        // Register stats channel
        new StatsChannel().attachChannel(flutterEngine);

        // Register quest channel
        QuestChannel.getInstance().attachChannel(flutterEngine);

        // Register native bridge plugin
        flutterEngine.getPlugins().add(new NativeBridgePlugin());

        // Register permission channel
        flutterEngine.getPlugins().add(new PermissionChannel());

        GeneratedPluginRegistrant.registerWith(flutterEngine);
    }
}
