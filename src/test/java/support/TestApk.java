/*
 * Builds the zip in a temp file, then sets the context's ApplicationInfo.sourceDir to its path so
 * package reads land on it.
 */
package support;

import android.content.Context;
import android.util.Base64;

import app.channel.AdConfigPlugin;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Makes a stand-in APK: a zip whose META-INF entry, named by the md5 of a key, holds Base64 JSON,
 * and points the app's sourceDir at it.
 */
public final class TestApk {

    public static void install(Context context, String md5Key, String json) throws Exception {
        File apk = File.createTempFile("app", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // With null json the config entry is left out, so the package carries no config for
            // the key.
            if (json != null) {
                zip.putNextEntry(new ZipEntry("META-INF/" + AdConfigPlugin.getInstance().md5(md5Key) + ".json"));
                zip.write(Base64.encode(json.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
                zip.closeEntry();
            }
            // An empty classes.dex is always written, which also keeps the zip from having no
            // entries, which ZipOutputStream refuses when it closes.
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.closeEntry();
        }
        context.getApplicationInfo().sourceDir = apk.getPath();
    }
}
