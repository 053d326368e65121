package com.kwad.sdk.api;

/**
 * Stand-in for Kuaishou's privacy switches (an ad network, not served here): reading installed
 * packages is allowed unless a subclass refuses it.
 */
public abstract class KsCustomController {

    public boolean canReadInstalledPackages() {
        return true;
    }
}
