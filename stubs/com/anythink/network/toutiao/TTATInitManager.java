package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * Stand-in for the ad SDK's Pangle (CSJ) adapter set-up (an ad network, not served here): it keeps
 * the custom controller it is given.
 */
public class TTATInitManager {

    public static final TTATInitManager instance = new TTATInitManager();

    public TTCustomController customController;

    public static TTATInitManager getInstance() {
        return instance;
    }

    /**
     * Only kept here; the SDK hands it to the network's init.
     */
    public void setTtCustomController(TTCustomController customController) {
        this.customController = customController;
    }
}
