package com.umeng.analytics;

/**
 * Stand-in for the analytics SDK's agent (an outside service, not served here): it records the
 * page collection mode it was given.
 */
public class MobclickAgent {

    public static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    /**
     * Only AUTO is here, unlike Umeng's enum, which has more modes.
     */
    public enum PageMode {
        AUTO
    }
}
