/*
 * The base factory builds a new plain PlatformService on every call.
 */
package platform;

import service.PlatformService;

/**
 * Creates the platform service; subclasses choose another one where they need to.
 */
public class PlatformFactory {

    public PlatformService createService() {
        return new PlatformService();
    }
}
