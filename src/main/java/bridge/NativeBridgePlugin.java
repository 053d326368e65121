/*
 * Serves the orbit.native.bridge channel for Dart: isInstalled, openApp and installApk each read a
 * string argument and delegate to ApkUtils. The application context is captured on attach and used
 * for both launches, which is why ApkUtils adds NEW_TASK to its intents. A true answer means only
 * that the request reached the system, not that an app opened or installed.
 */
package bridge;

import apk.ApkUtils;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;

/**
 * 原生桥接: what the arcade page's CheckInstall, OpenAPP and InstallAPP ask of Dart.
 */
public class NativeBridgePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    public MethodChannel channel;
    public Context context;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // The application context is kept for the whole attachment and outlives any activity, so
        // no activity is held here.
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "orbit.native.bridge");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("isInstalled".equals(call.method)) {
            boolean installed = ApkUtils.isInstalled(call.<String>argument("packageName"));
            if (result != null) {
                result.success(installed);
            }
        } else if ("openApp".equals(call.method)) {
            ApkUtils.openApp(context, call.<String>argument("packageName"));
            if (result != null) {
                result.success(true);
            }
        } else if ("installApk".equals(call.method)) {
            ApkUtils.installApk(context, new File(call.<String>argument("path")));
            if (result != null) {
                result.success(true);
            }
        } else {
            if (result != null) {
                result.success("");
            }
        }
    }
}
