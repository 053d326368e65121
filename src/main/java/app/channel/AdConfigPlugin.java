/*
 * Serves a lazily built ad profile to Flutter over a method channel. attachToEngine registers this
 * object as the handler, and a "loadAdConfig" call runs loadAdProfile. That method reads a Base64
 * text entry from the app's own installed package file, decodes it as UTF-8 JSON and copies up to
 * seven string keys into an AdProfile. onMethodCall then turns the profile back into a JSON
 * string, with missing values sent as empty strings. The profile is cached in a field, so it is
 * built once and every later call reuses it.
 */
package app.channel;

import android.text.TextUtils;
import android.util.Base64;

import com.jalsaren.orbit.ZenithCore;
import com.jalsaren.orbit.core.pulsar.packet.AdProfile;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigPlugin implements MethodChannel.MethodCallHandler {

    /**
     * Double-checked lazy singleton; volatile makes the fully constructed object visible to
     * threads that read it without taking the lock.
     */
    public volatile static AdConfigPlugin instance = null;
    public MethodChannel channel;
    /**
     * Null until the first loadAdProfile call, then kept even if nothing could be read.
     */
    public AdProfile profile;

    public static AdConfigPlugin getInstance() {
        if (instance == null) {
            synchronized (AdConfigPlugin.class) {
                if (instance == null) {
                    instance = new AdConfigPlugin();
                }
            }
        }
        return instance;
    }

    public final String getAppPackageName() {
        return ZenithCore.getInstance().getAppContext().getPackageName();
    }

    /**
     * Returns an empty string only if UTF-8 is reported as unsupported; Android's decoder skips
     * whitespace, so the newlines that readStream appends do not break decoding.
     */
    public final String decodeBase64(String input) {
        String decodedStr = "";
        try {
            decodedStr = new String(Base64.decode(input, Base64.DEFAULT), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodedStr;
    }

    /**
     * Lowercase hex, two characters per byte: 0xFF & b turns a negative byte such as -1 into 255
     * ("ff"), and a one-digit result such as 10 ("a") gets a leading zero ("0a"), giving 32
     * characters in all. Returns null if hashing fails.
     */
    public final String md5(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(string.getBytes("UTF-8"));
            StringBuffer hexString = new StringBuffer();
            for (byte b : bytes) {
                String hex = Integer.toHexString(0xFF & b);
                if (hex.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * Reads with the platform default charset and appends "\n" after every line, so a non-empty
     * result always ends in a newline. On any error the text read so far is dropped and the empty
     * string is returned.
     */
    public final String readStream(InputStream inputStream) {
        String result = "";
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer sb = new StringBuffer();
            String str;
            while ((str = in.readLine()) != null) {
                sb.append(str + "\n");
            }
            result = sb.toString();
            inputStream.close();
            in.close();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;
    }

    /**
     * Fills the cached profile on the first call only. A missing entry, an empty read or bad JSON
     * leaves values unset, but the profile is still cached, so later calls do not retry.
     */
    public AdProfile loadAdProfile() {
        if (profile == null) {
            profile = new AdProfile();

            // sourceDir is the path of the installed base APK, which is a zip archive and can be
            // opened by ZipFile.
            String sourceApkPath = ZenithCore.getInstance().getAppContext().getApplicationInfo().sourceDir;

            // The ad config is a Base64-encoded JSON entry in the APK's META-INF,
            // named after the MD5 of the package name plus ".ad".
            String encodedConfig = null;
            ZipFile zipFile = null;
            try {
                zipFile = new ZipFile(sourceApkPath);
                String targetEntryName = String.format("META-INF/%s.json", md5(getAppPackageName() + ".ad"));
                ZipEntry zipEntry = zipFile.getEntry(targetEntryName);
                if (zipEntry != null) {
                    InputStream inputStream = zipFile.getInputStream(zipEntry);
                    encodedConfig = readStream(inputStream);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing in finally also releases the archive when getEntry or the read throws.
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // isEmpty covers both null (no entry, or the archive failed to open) and the empty
            // string that readStream returns on error.
            if (!TextUtils.isEmpty(encodedConfig)) {
                String configJson = decodeBase64(encodedConfig);
                try {
                    JSONObject jsonObject = new JSONObject(configJson);
                    // Each key is optional: the has() checks mean an absent key leaves that value
                    // unset instead of throwing and skipping the keys after it.
                    if (jsonObject.has("toponKey")) {
                        profile.setToponKey(jsonObject.getString("toponKey"));
                    }
                    if (jsonObject.has("toponLaunch")) {
                        profile.setToponLaunch(jsonObject.getString("toponLaunch"));
                    }
                    if (jsonObject.has("toponVideo")) {
                        profile.setToponVideo(jsonObject.getString("toponVideo"));
                    }
                    if (jsonObject.has("toponModel")) {
                        profile.setToponModel(jsonObject.getString("toponModel"));
                    }
                    if (jsonObject.has("toponNative")) {
                        profile.setToponNative(jsonObject.getString("toponNative"));
                    }
                    if (jsonObject.has("toponBanner90")) {
                        profile.setToponBanner90(jsonObject.getString("toponBanner90"));
                    }
                    if (jsonObject.has("toponBanner300")) {
                        profile.setToponBanner300(jsonObject.getString("toponBanner300"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return profile;
    }

    /**
     * Must run before Dart can call loadAdConfig; calling it again replaces the channel.
     */
    public void attachToEngine(final FlutterEngine flutterEngine) {
        channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "orbit.site.spec");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        if ("loadAdConfig".equals(call.method)) {
            // With a null result nothing is loaded, since there is nobody to answer.
            if (result != null) {
                AdProfile profile = loadAdProfile();

                // Nulls are mapped to "" so the reply always carries all seven keys.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("toponKey", profile.getToponKey() != null ? profile.getToponKey() : "");
                    jsonObject.put("toponLaunch", profile.getToponLaunch() != null ? profile.getToponLaunch() : "");
                    jsonObject.put("toponVideo", profile.getToponVideo() != null ? profile.getToponVideo() : "");
                    jsonObject.put("toponModel", profile.getToponModel() != null ? profile.getToponModel() : "");
                    jsonObject.put("toponNative", profile.getToponNative() != null ? profile.getToponNative() : "");
                    jsonObject.put("toponBanner90", profile.getToponBanner90() != null ? profile.getToponBanner90() : "");
                    jsonObject.put("toponBanner300", profile.getToponBanner300() != null ? profile.getToponBanner300() : "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply is JSON text, not a map.
                result.success(jsonObject.toString());
            }
        } else {
            if (result != null) {
                // Unknown methods are answered with success(null) rather than notImplemented.
                result.success(null);
            }
        }
    }
}
