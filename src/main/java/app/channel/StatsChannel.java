/*
 * Sets up Umeng analytics when Dart calls "init". It passes the app key and debug flag from
 * ZenithCore, and the partner site_id from SiteChannel as the channel value. Every other method
 * succeeds with an empty string.
 */
package app.channel;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.jalsaren.orbit.ZenithCore;
import com.jalsaren.orbit.core.pulsar.packet.Partner;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 友盟-信道类
 */
public class StatsChannel implements MethodChannel.MethodCallHandler {

    public MethodChannel channel;

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("init".equals(call.method)) {
            // initAnalytics always returns true, so "init" is always answered with success true.
            initAnalytics();
            if (result != null) {
                result.success(true);
            }
        } else {
            if (result != null) {
                result.success("");
            }
        }
    }

    public final boolean initAnalytics() {
        // Page views are collected automatically rather than through manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        boolean debugMode = ZenithCore.getInstance().isDebugMode();
        // SDK logging is enabled only in debug mode.
        UMConfigure.setLogEnabled(debugMode);
        // Uses the cached partner; the first call here reads the APK entry if SiteChannel has not
        // done so yet.
        Partner partner = SiteChannel.getInstance().loadPartner();
        // site_id is passed as the channel argument, and the final null is the push secret.
        UMConfigure.init(ZenithCore.getInstance().getAppContext(), ZenithCore.getInstance().getAppKey(), partner.getSite_id(),
                UMConfigure.DEVICE_TYPE_PHONE, null);
        return true;
    }

    public void attachChannel(FlutterEngine engine) {
        channel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "orbit.stats.bridge");
        channel.setMethodCallHandler(this);
    }
}
