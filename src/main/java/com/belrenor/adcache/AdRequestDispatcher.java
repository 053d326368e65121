/*
 * Sends a slot request to AdServer and routes its answer to the load callback's onResponse through
 * a method reference.
 */
package com.belrenor.adcache;

import com.belrenor.server.AdServer;
import com.belrenor.slot.AdSlotRequest;

public final class AdRequestDispatcher {

    // Sends the slot request to the ad server; its answer goes to the callback
    public void dispatch(AdSlotRequest slotRequest, AdLoadCallback callback) {
        AdServer.request(slotRequest, callback::onResponse);
    }
}
