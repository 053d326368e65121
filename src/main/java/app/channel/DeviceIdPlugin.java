/*
 * Answers two Flutter method-channel queries for device identifiers after attachToEngine registers
 * the handler. "getImei" returns the telephony device ID only when READ_PHONE_STATE is granted,
 * and null otherwise. "getAndroidId" returns the secure-settings Android ID, and any other method
 * is answered with an empty string.
 */
package app.channel;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.jalsaren.orbit.ZenithCore;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DeviceIdPlugin implements MethodChannel.MethodCallHandler {

    public MethodChannel channel;

    /**
     * Returns null when the permission is not granted. Any exception from the lookup or the
     * telephony call is printed and also yields null.
     */
    public String readImei(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            imei = tm.getDeviceId();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return imei;
    }

    public final String readAndroidId() {
        // Uses the app context held by ZenithCore, whereas readImei uses the context it is passed.
        return Settings.Secure.getString(ZenithCore.getInstance().getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void attachToEngine(final FlutterEngine flutterEngine) {
        channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "orbit.probe.deviceid");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        if ("getImei".equals(call.method)) {
            String imei = readImei(ZenithCore.getInstance().getAppContext());
            if (result != null) {
                result.success(imei);
            }
        } else if ("getAndroidId".equals(call.method)) {
            String androidId = readAndroidId();
            if (result != null) {
                result.success(androidId);
            }
        } else {
            if (result != null) {
                // Unknown methods reply with "" here, not null as in AdConfigPlugin.
                result.success("");
            }
        }
    }
}
