package com.anythink.network.ks;

import com.kwad.sdk.api.KsCustomController;

/**
 * Stand-in for the ad SDK's Kuaishou privacy switches (an ad network, not served here): every read
 * is allowed unless a subclass refuses it.
 */
public class KSATCustomController {

    public boolean getCanReadICCID() {
        return true;
    }

    public boolean getCanReadMacAddress() {
        return true;
    }

    public boolean getCanReadNearbyWifiList() {
        return true;
    }

    public KsCustomController getKsCustomeController() {
        return null;
    }
}
