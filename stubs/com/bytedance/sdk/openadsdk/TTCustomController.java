package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for Pangle's (CSJ) privacy switches (an ad network, not served here): reading the app
 * list is allowed unless a subclass refuses it.
 */
public abstract class TTCustomController {

    public boolean alist() {
        return true;
    }
}
