/*
 * Passes showHint and dismissHint from the orbit.probe.notification channel to HintManager.
 * Showing needs only the type string, while dismissing needs AdPlugin's current activity. Both
 * answer true once HintManager returns, and any other method gets an empty string.
 */
package app.channel;

import app.ads.HintManager;

import ads.flutter.plugin.AdPlugin;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 提示信道: the vip, assist and skin hints of initAdpop's settings.
 */
public class NotificationChannel implements MethodChannel.MethodCallHandler {

    public MethodChannel channel;

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("showHint".equals(call.method)) {
            // The type goes through as given, and it is null when the Dart side sends no type
            // argument.
            HintManager.getInstance().showTypedHint(call.<String>argument("type"));
            if (result != null) {
                result.success(true);
            }
        } else if ("dismissHint".equals(call.method)) {
            HintManager.getInstance().dismissHint(AdPlugin.getInstance().getActivity());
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
        channel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "orbit.probe.notification");
        channel.setMethodCallHandler(this);
    }
}
