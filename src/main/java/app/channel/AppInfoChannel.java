/*
 * Answers getAppInfo on the orbit.probe.appinfo channel with a JSON string holding package_name
 * and app_version from ApkUtils. The version is sent as "0" when the lookup fails. attachChannel
 * must run on an engine before Dart calls can arrive.
 */
package app.channel;

import apk.ApkUtils;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用信息信道: package name and version under the keys adLog uses.
 */
public class AppInfoChannel implements MethodChannel.MethodCallHandler {

    public MethodChannel channel;

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("getAppInfo".equals(call.method)) {
            JSONObject info = new JSONObject();
            try {
                info.put("package_name", ApkUtils.getPackageName());
                // Appending "" turns the int version into text, so 12 is sent as "12".
                info.put("app_version", ApkUtils.getVersionCode() + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (result != null) {
                result.success(info.toString());
            }
        } else {
            if (result != null) {
                // Unknown methods succeed with an empty string instead of reporting
                // notImplemented.
                result.success("");
            }
        }
    }

    public void attachChannel(FlutterEngine engine) {
        channel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "orbit.probe.appinfo");
        channel.setMethodCallHandler(this);
    }
}
