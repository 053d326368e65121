/*
 * Answers questions about this app's own package and the installed ones through the application
 * context ZenithCore holds, and starts other apps or the system installer. Every method is static
 * and keeps no state. A package the manager does not know shows up as 0, false or null rather than
 * an exception. getFileMd5 streams a file through MD5, and installApk builds a content URI so the
 * installer can read the file.
 */
package apk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.jalsaren.orbit.ZenithCore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Facts about this app's own package and the installed ones; opens and installs apps.
 */
public final class ApkUtils {

    public static String getPackageName() {
        return ZenithCore.getInstance().getAppContext().getPackageName();
    }

    /**
     * 0 when the package manager does not know the app.
     */
    public static int getVersionCode() {
        Context context = ZenithCore.getInstance().getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static List<PackageInfo> getInstalledPackages() {
        return ZenithCore.getInstance().getAppContext().getPackageManager().getInstalledPackages(0);
    }

    public static List<String> getInstalledPackageNames() {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : getInstalledPackages()) {
            names.add(info.packageName);
        }
        return names;
    }

    public static boolean isInstalled(String pkg) {
        // Null and "" are answered false before the package manager is asked.
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        try {
            // Only whether the lookup throws matters; the returned PackageInfo is discarded.
            ZenithCore.getInstance().getAppContext().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isApkFile(File file) {
        // The extension check ignores case, so Game.APK passes, while a directory named x.apk
        // fails the isFile test.
        return file != null && file.isFile() && file.getName().toLowerCase().endsWith(".apk");
    }

    public static void openApp(Context context, String pkg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        // A null launch intent means the package is not installed or has no launchable activity,
        // and the call then does nothing.
        if (intent != null) {
            // NEW_TASK is needed because the context may be an application context, as
            // NativeBridgePlugin passes, and not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Lowercase hex md5 of the file's bytes; null for a missing or unreadable file.
     */
    public static String getFileMd5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            // Reads in 8 KB chunks so a large APK is never held in memory whole, and feeds the
            // digest only the bytes each read returned.
            while ((read = in.read(buffer)) != -1) {
                md.update(buffer, 0, read);
            }
            // 32 lowercase hex digits, as AdConfigPlugin.md5 writes them
            return String.format("%032x", new BigInteger(1, md.digest()));
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * Hands the APK to the system installer through this app's FileProvider (Android 7+ refuses
     * file:// URIs).
     */
    public static void installApk(Context context, File file) {
        // getUriForFile throws if the file lies outside the paths configured for this authority,
        // so callers must place the APK there.
        Uri uri = FileProvider.getUriForFile(context, "com.jalsaren.orbit.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK again allows a
        // non-activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
