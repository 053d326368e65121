/*
 * Forwards show and dismiss calls from the orbit.probe.banner channel to HintManager. Showing
 * passes AdPlugin's current activity, the integer arguments offset_type and offset, and the text.
 * Each call answers true as soon as HintManager returns, and unknown methods answer an empty
 * string. attachChannel registers this handler on an engine's messenger.
 */
package app.channel;

import app.ads.HintManager;

import ads.flutter.plugin.AdPlugin;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 横幅提示信道: top and bottom hint banners on the plugin's activity.
 */
public class BannerChannel implements MethodChannel.MethodCallHandler {

    public MethodChannel channel;

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("show".equals(call.method)) {
            AdPlugin plugin = AdPlugin.getInstance();
            // getActivity supplies the host activity the hint is placed on, and both offsets are
            // read through AdPlugin's getIntArgument.
            HintManager.getInstance().showHint(plugin.getActivity(), plugin.getIntArgument(call, "offset_type"),
                    plugin.getIntArgument(call, "offset"), call.<String>argument("text"));
            if (result != null) {
                result.success(true);
            }
        } else if ("dismiss".equals(call.method)) {
            HintManager.getInstance().dismissCurrent();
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
        channel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "orbit.probe.banner");
        channel.setMethodCallHandler(this);
    }
}
