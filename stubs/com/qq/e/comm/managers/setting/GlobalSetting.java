package com.qq.e.comm.managers.setting;

/**
 * Stand-in for Tencent GDT's global settings (an ad network, not served here): it records the
 * install-status switch.
 */
public class GlobalSetting {

    public static boolean collectAppInstallStatus = true;

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }
}
