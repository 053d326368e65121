package com.anythink.network.ks;

/**
 * Stand-in for the ad SDK's Kuaishou adapter set-up (an ad network, not served here): it keeps the
 * custom controller it is given.
 */
public class KSATInitManager {

    public static final KSATInitManager instance = new KSATInitManager();

    public KSATCustomController customController;

    public static KSATInitManager getInstance() {
        return instance;
    }

    /**
     * Only kept here; the SDK hands it to the network's init.
     */
    public void setKSATCustomController(KSATCustomController customController) {
        this.customController = customController;
    }
}
