/*
 * Loads partner identifiers (site, soft and user ids plus a node URL) from a Base64-encoded JSON
 * entry packed in the app's own APK under META-INF. The entry name is the MD5 hex of the package
 * name. The result is cached in a singleton Partner, so the APK is read at most once per instance.
 * Dart's "loadChanel" call receives site_id, soft_id and user_id (as "mid") in a JSON string, and
 * StatsChannel reads the same Partner for analytics setup.
 */
package app.channel;

import android.text.TextUtils;
import android.util.Base64;

import com.jalsaren.orbit.ZenithCore;
import com.jalsaren.orbit.core.pulsar.packet.Partner;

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

/**
 * <p>频道渠道类</p>
 */
public class SiteChannel implements MethodChannel.MethodCallHandler {

    /**
     * Cache of the parsed partner; null until the first loadPartner call.
     */
    public Partner partner;

    public static volatile SiteChannel instance;

    public MethodChannel channel;

    /**
     * Double-checked locking; the lock is only taken while instance is still null.
     */
    public static SiteChannel getInstance() {
        if (instance == null) {
            synchronized (SiteChannel.class) {
                if (instance == null) {
                    instance = new SiteChannel();
                }
            }
        }
        return instance;
    }


    public Partner loadPartner() {


        if (partner == null) {
            // Assigned before reading, so if the file is missing or unparsable an empty Partner is
            // cached and later calls never retry.
            partner = new Partner();
            // sourceDir is the path of the installed base APK, which is opened as a zip to read
            // the entry below.
            String apkPath = ZenithCore.getInstance().getAppContext().getApplicationInfo().sourceDir;
            ZipFile zipFile = null;

            InputStream inputStream = null;
            String data = null;
            try {
                zipFile = new ZipFile(apkPath);
                // For example this yields "META-INF/" plus 32 hex characters plus ".json". A
                // missing entry makes getInputStream fail, and the catch below swallows that.
                ZipEntry zipEntry = zipFile.getEntry(String.format("META-INF/%s.json", md5(getPackageName())));
                inputStream = zipFile.getInputStream(zipEntry);
                data = readStream(inputStream);
            } catch (Exception e) {
                // no channel file in the APK: the partner stays empty
            } finally {
                // The input stream is closed inside readStream, so only the zip file is closed
                // here.
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Parsing sits in finally, so it runs after any read failure too; data is still
                // null then and parsing is skipped.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // The fields are set one after another, so a missing key stops at that
                        // field, e.g. a missing user_id leaves site_id and soft_id set but
                        // node_url unset.
                        JSONObject jsonObject = new JSONObject(decodeBase64(data));
                        partner.setSite_id(jsonObject.getString("site_id"));

                        partner.setSoft_id(jsonObject.getString("soft_id"));

                        partner.setUser_id(jsonObject.getString("user_id"));

                        partner.setNode_url(jsonObject.getString("node_url"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        return partner;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("loadChanel".equals(call.method)) {
            if (result != null) {
                Partner partner = loadPartner();
                // The JSON is built by concatenation, so a null field appears as the text null
                // inside quotes.
                result.success("{\"site_id\":\"" + partner.getSite_id() + "\",\"soft_id\":\"" + partner.getSoft_id() + "\",\"mid\":\"" + partner.getUser_id() + "\"}");
            }
        } else {
            if (result != null) {
                // Any other method succeeds with null.
                result.success(null);
            }
        }
    }

    private String getPackageName() {
        return ZenithCore.getInstance().getAppContext().getPackageName();
    }

    /**
     * Each byte is masked to 0..255 and padded to two hex digits, e.g. 0x0a becomes "0a", giving
     * 32 characters for 16 bytes; it returns null on failure.
     */
    private String md5(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bs = md5.digest(str.getBytes("UTF-8"));
            StringBuffer stringBuffer = new StringBuffer();

            for (byte b : bs) {
                int i = b & 0xff;
                String hexString = Integer.toHexString(i);
                if (hexString.length() == 1) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(hexString);
            }
            return stringBuffer.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lines are rejoined with "\n", so the text always ends with a newline when non-empty; any
     * error gives "".
     */
    private String readStream(InputStream inputStream) {
        try {
            StringBuffer appendBuf = new StringBuffer();

            String line;
            BufferedReader inputReader = new BufferedReader(new InputStreamReader(inputStream));


            while ((line = inputReader.readLine()) != null) {
                appendBuf.append(line + "\n");
            }
            String data = appendBuf.toString();
            inputStream.close();
            inputReader.close();
            return data;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only UnsupportedEncodingException is caught here; an IllegalArgumentException from
     * Base64.decode on malformed input propagates to the caller.
     */
    private String decodeBase64(String data) {
        try {
            return new String(Base64.decode(data, Base64.DEFAULT), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The channel name must match the Dart side; Dart calls go to onMethodCall once this handler
     * is set.
     */
    public void attachChannel(FlutterEngine engine) {
        channel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "orbit.site.wire");
        channel.setMethodCallHandler(this);
    }
}
