package com.anythink.core.api;

/**
 * Stand-in for the ad SDK's cache status of a placement (an ad service, not served here).
 */
public class ATAdStatusInfo {

    public final ATAdInfo topAdInfo;

    public ATAdStatusInfo(ATAdInfo topAdInfo) {
        this.topAdInfo = topAdInfo;
    }

    public boolean isReady() {
        return topAdInfo != null;
    }

    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }
}
