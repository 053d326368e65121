/*
 * Application that counts app launches in preferences and starts the Umeng analytics SDK, passing
 * the partner's site id as its channel. It tracks how long the app spent in the background by
 * counting started activities. It also exposes itself as a static singleton holding the Flutter
 * engine that OrbitActivity stores.
 */
package com.jalsaren.orbit;

import app.channel.SiteChannel;

import util.AppLogger;
import util.AppPreferences;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.umeng.commonsdk.UMConfigure;
import com.jalsaren.orbit.core.pulsar.packet.Partner;

import io.flutter.embedding.engine.FlutterEngine;

public class ZenithCore extends Application implements Application.ActivityLifecycleCallbacks {

    public FlutterEngine flutterEngine;
    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    public static volatile ZenithCore instance;

    public final String appKey = "YOUR_UMENG_APP_KEY";
    /**
     * Number of activities between onStart and onStop; 0 means no activity is started.
     */
    public int startedActivityCount = 0;
    public long lastStopTime = 0;
    /**
     * Milliseconds from the last time the count fell to 0 until it next rose to 1. It stays 0
     * until measured.
     */
    public long backgroundDuration = 0;

    public static ZenithCore getInstance() {
        return instance;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public void setFlutterEngine(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
    }

    public boolean isDebugMode() {
        return false;
    }

    public boolean isLogEnabled() {
        return false;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Returns whole seconds, truncated: a backgroundDuration of 45900 ms gives 45, and zero or a
     * negative value gives 0.
     */
    public int getBackgroundSeconds() {
        if (backgroundDuration > 0) {
            try {
                return (int) (backgroundDuration / 1000);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Preferences must be initialised before AppPreferences.getInstance() is used for the
        // launch counter below.
        AppPreferences.init(getApplicationContext());

        registerActivityLifecycleCallbacks(this);

        // Reads the stored count, then logs and writes back the count plus one, so the first
        // launch stores 1.
        int launchCount = AppPreferences.getInstance().getInt("started", 0);
        AppLogger.log("ZenithCore", "启动次数：" + (launchCount + 1));
        AppPreferences.getInstance().putInt("started", launchCount + 1);

        Partner partner = SiteChannel.getInstance().loadPartner();

        // preInit runs before init, and both receive the same key and the partner's site id as
        // channel.
        UMConfigure.preInit(getApplicationContext(), appKey, partner.getSite_id());
        UMConfigure.init(getApplicationContext(), appKey, partner.getSite_id(), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(this);
        lastStopTime = 0;
        backgroundDuration = 0;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        // Creating an activity clears the last measurement; onActivityStarted recomputes it only
        // if the count then moves from 0 to 1.
        backgroundDuration = 0;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivityCount++;
        // Only the step from no started activities to one counts as a return from the background,
        // and only once a stop time exists. Example: if the count reaches 0 at time T and an
        // activity starts at T+45000 ms, backgroundDuration becomes 45000.
        if (startedActivityCount == 1) {
            if (lastStopTime > 0) {
                backgroundDuration = System.currentTimeMillis() - lastStopTime;
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivityCount--;
        if (startedActivityCount == 0) {
            lastStopTime = System.currentTimeMillis();
        }
    }

    /**
     * Sets the stop time without touching the activity count, so the next 0-to-1 start measures
     * from this moment.
     */
    public void recordStopTime() {
        lastStopTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {}
}
