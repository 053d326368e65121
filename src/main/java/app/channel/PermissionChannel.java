/*
 * Registers as a Flutter plugin on the orbit.probe.permission channel and answers hasPermissions
 * with QuestManager's verdict on a list of permission names. Unlike the other channels here, it
 * follows the engine lifecycle itself: attaching creates the channel and detaching unhooks the
 * handler.
 */
package app.channel;

import app.ads.QuestManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

/**
 * 权限信道: whether the app declares and holds the given permissions.
 */
public class PermissionChannel implements FlutterPlugin, MethodChannel.MethodCallHandler {

    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "orbit.probe.permission");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Only the handler is removed; the channel object stays in the field until the next attach
        // replaces it.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("hasPermissions".equals(call.method)) {
            List<String> permissions = call.argument("permissions");
            // Dart sends a list, which is copied into a String[], and a missing list is passed on
            // as null.
            boolean granted = QuestManager.getInstance().hasPermissions(permissions == null ? null : permissions.toArray(new String[0]));
            if (result != null) {
                result.success(granted);
            }
        } else {
            if (result != null) {
                result.success("");
            }
        }
    }
}
