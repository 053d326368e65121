/*
 * Checks the application's start-up bookkeeping. Each onCreate increments a launch counter in
 * AppPreferences and initialises analytics with a channel taken from the installed APK. Activity
 * stop and start pairs feed the background-seconds reading.
 */
package com.jalsaren.orbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import app.channel.SiteChannel;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import support.TestApk;
import util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ZenithCoreTest {

    @Test
    public void startCountsLaunchesAndStartsAnalyticsWithThePartner() throws Exception {
        ZenithCore app = (ZenithCore) RuntimeEnvironment.getApplication();
        assertSame(app, ZenithCore.getInstance());
        // Robolectric has already run onCreate once for the application, so the counter starts at
        // 1.
        assertEquals(1, AppPreferences.getInstance().getInt("started", 0));

        // an APK without a channel entry
        SiteChannel.instance = null;
        // SiteChannel was reset first so that onCreate reads the newly installed APK; with no
        // channel entry, analytics gets the fl_app channel.
        TestApk.install(app, app.getPackageName(), null);
        app.onCreate();
        assertEquals(2, AppPreferences.getInstance().getInt("started", 0));
        assertEquals("fl_app", UMConfigure.channel);
        assertEquals(app.getAppKey(), UMConfigure.appKey);

        SiteChannel.instance = null;
        TestApk.install(app, app.getPackageName(), "{\"site_id\":\"s42\",\"soft_id\":\"7\",\"user_id\":\"u\",\"node_url\":\"n\"}");
        app.onCreate();
        assertEquals(3, AppPreferences.getInstance().getInt("started", 0));
        // With a channel entry, its site_id is passed to both pre-init and init.
        assertEquals("s42", UMConfigure.preInitChannel);
        assertEquals("s42", UMConfigure.channel);
    }

    @Test
    public void backgroundSecondsRunFromTheLastStopToTheNextStart() {
        ZenithCore app = ZenithCore.getInstance();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        assertEquals(0, app.getBackgroundSeconds());
        controller.stop();
        // Moving the stop time back 90500 ms gives 90 on the next start, so the seconds are
        // truncated, not rounded.
        app.lastStopTime -= 90500;
        controller.start();
        assertEquals(90, app.getBackgroundSeconds());
    }
}
