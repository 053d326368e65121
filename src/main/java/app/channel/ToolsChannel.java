/*
 * Native helpers for Dart, picked by method name in onMethodCall. They open a URL in an external
 * activity, check whether a URL can be opened, format a timestamp string with a pattern, and save
 * image bytes to the gallery through ImageSaver. Unknown methods succeed with an empty string.
 */
package app.channel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import app.util.ImageSaver;

import com.jalsaren.orbit.ZenithCore;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.text.SimpleDateFormat;

/**
 * 系统工具信道
 */
public class ToolsChannel implements MethodChannel.MethodCallHandler {

    /**
     * Null until attachChannel creates it.
     */
    public MethodChannel channel;

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("browserLaunch".equals(call.method)) {
            String url = call.<String>argument("url");
            if (result != null) {
                result.success(openBrowser(url));
            }
        } else if ("canLaunchUrl".equals(call.method)) {
            String url = call.<String>argument("url");
            if (result != null) {
                result.success(canLaunchUrl(url));
            }
        } else if ("timeFormat".equals(call.method)) {
            String time = call.<String>argument("time");
            String pattern = call.<String>argument("format");
            if (result != null) {
                result.success(formatTime(time, pattern));
            }
        } else if ("saveImageToGallery".equals(call.method)) {
            byte[] data = call.<byte[]>argument("imageBytes");
            // Unboxed to an int, so a missing "quality" throws NullPointerException before the
            // data check.
            int quality = call.<Integer>argument("quality");
            String name = call.<String>argument("name");
            // Only the bytes are checked; a null name is passed on to ImageSaver unchanged.
            if (data == null) {
                if (result != null) {
                    result.error("-1", "图片为空", "");
                }
            } else {
                // decodeByteArray returns null when the bytes are not a decodable image, and that
                // value goes to ImageSaver unchanged.
                Bitmap photo = BitmapFactory.decodeByteArray(data, 0, data.length);
                ImageSaver.saveToGallery(photo, quality, name);
                if (result != null) {
                    result.success("");
                }
            }
        } else {
            if (result != null) {
                result.success("");
            }
        }
    }

    /**
     * The intent is resolved before starting it, so a URL with no handler returns false instead of
     * throwing ActivityNotFoundException.
     */
    public final boolean openBrowser(String url) {
        Context context = ZenithCore.getInstance().getAppContext();

        if (context == null) {
            return false;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Starting an activity from a non-Activity context requires the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    public final boolean canLaunchUrl(String url) {
        Context context = ZenithCore.getInstance().getAppContext();
        if (context == null) {
            return false;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Same resolution as openBrowser, without starting anything.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Examples: "1700000000" (10 digits) is read as seconds and multiplied to 1700000000000 ms; a
     * 13-digit value is used as milliseconds as is; null, empty or unparsable input becomes the
     * current time.
     */
    public final String formatTime(String time, String pattern) {
        long ts = 0;
        if (!TextUtils.isEmpty(time)) {
            try {
                ts = Long.parseLong(time);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // ten digits means seconds; convert to milliseconds
        if (time != null && time.length() == 10) {
            // A 10-character string that fails to parse stays 0 here, and 0 times 1000 is still 0.
            ts *= 1000;
        }
        // Zero covers null, empty, unparsable and literal "0" input; all of them format the
        // current time.
        if (ts == 0) {
            ts = System.currentTimeMillis();
        }
        // Uses the default locale; a null pattern throws NullPointerException and an invalid one
        // throws IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // The long is boxed, which DateFormat.format accepts as a Number of epoch milliseconds.
        return format.format(ts);
    }

    public void attachChannel(FlutterEngine engine) {
        channel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "orbit.probe.tools");
        channel.setMethodCallHandler(this);
    }
}
