/*
 * Reads and writes string preferences for Dart over orbit.probe.storage through the AppPreferences
 * singleton. getString returns whatever AppPreferences gives for the key. putString stores the
 * value and answers true without checking a result, and other methods answer an empty string.
 */
package app.channel;

import util.AppPreferences;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 存储信道: string values in the app's preferences.
 */
public class StorageChannel implements MethodChannel.MethodCallHandler {

    public MethodChannel channel;

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("getString".equals(call.method)) {
            String value = AppPreferences.getInstance().getString(call.<String>argument("key"));
            if (result != null) {
                result.success(value);
            }
        } else if ("putString".equals(call.method)) {
            // Key and value come straight from the call's arguments, and either is null when Dart
            // omits it.
            AppPreferences.getInstance().putString(call.<String>argument("key"), call.<String>argument("value"));
            if (result != null) {
                result.success(true);
            }
        } else {
            if (result != null) {
                result.success("");
            }
        }
    }

    public void attachChannel(FlutterEngine engine) {
        channel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "orbit.probe.storage");
        channel.setMethodCallHandler(this);
    }
}
