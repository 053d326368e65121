/*
 * Answers Dart method-channel queries for app storage paths: the cache directory as the temporary
 * directory, every mounted external cache directory, and a private "flutter" directory used as the
 * documents directory. attachChannel must run with an engine before Dart calls can arrive.
 * onMethodCall picks a helper by method name, and each helper takes its context from ZenithCore.
 * Unknown methods succeed with an empty string rather than reporting not-implemented.
 */
package app.channel;

import android.content.Context;

import com.jalsaren.orbit.ZenithCore;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Flutter 路径信道类，向 Dart 侧提供可查询、可使用的系统路径
 */
public class PathChannel implements MethodChannel.MethodCallHandler {

    /**
     * Stays null until attachChannel runs; only that method assigns it.
     */
    public MethodChannel channel;

    /**
     * Static so it can be used without an instance; getDocumentsDirPath uses it to build its
     * fallback path.
     */
    public static String getDataDirPath(Context context) {
        return context.getDataDir().getPath();
    }


    public final String getDocumentsDirPath(Context context) {
        // getDir creates the directory if it is missing and names it with an "app_" prefix, so the
        // fallback below points at the same "app_flutter" folder under the data directory.
        File documentsDir = context.getDir("flutter", Context.MODE_PRIVATE);
        if (documentsDir == null) {
            documentsDir = new File(getDataDirPath(context), "app_flutter");
        }
        return documentsDir.getPath();
    }

    public final List<String> getExternalCachePaths(Context context) {
        List<String> cachePaths = new ArrayList<>();
        // getExternalCacheDirs can hold null entries for storage volumes that are not mounted;
        // these are skipped, so the list may be empty.
        for (File cache : context.getExternalCacheDirs()) {
            if (cache != null) {
                cachePaths.add(cache.getAbsolutePath());
            }
        }
        return cachePaths;
    }

    public final String getTempDirPath() {
        // Uses the ZenithCore application context rather than a passed-in one, unlike the other
        // two helpers.
        return ZenithCore.getInstance().getAppContext().getCacheDir().getPath();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("getTemporaryDirectory".equals(call.method)) {
            // Each branch checks result for null before replying, so a call without a result still
            // runs without throwing.
            if (result != null) {
                result.success(getTempDirPath());
            }
        } else if ("getExternalCacheDirectories".equals(call.method)) {
            if (result != null) {
                result.success(getExternalCachePaths(ZenithCore.getInstance().getAppContext()));
            }
        } else if ("getApplicationDocumentsDirectory".equals(call.method)) {
            if (result != null) {
                result.success(getDocumentsDirPath(ZenithCore.getInstance().getAppContext()));
            }
        } else {
            if (result != null) {
                // Unknown methods still succeed, with an empty string, so Dart sees no error.
                result.success("");
            }
        }
    }

    public void attachChannel(FlutterEngine engine) {
        // The name must match the channel name on the Dart side, or calls never reach this
        // handler.
        channel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "orbit.probe.path");
        channel.setMethodCallHandler(this);
    }
}
