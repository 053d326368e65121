package apk;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jalsaren.orbit.ZenithCore;

/**
 * Facts about this app's own package.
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
}
