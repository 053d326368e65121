package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's configuration (an outside service, not served here). It sends
 * nothing and records what it was given.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static String preInitAppKey;
    public static String preInitChannel;
    public static String appKey;
    public static String channel;
    public static int deviceType;
    public static boolean logEnabled;

    public static void preInit(Context context, String appkey, String channel) {
        preInitAppKey = appkey;
        preInitChannel = channel;
    }

    /**
     * The context and pushSecret arguments are ignored here.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
