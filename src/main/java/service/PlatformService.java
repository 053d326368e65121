package service;

/**
 * The platform service a PlatformFactory creates; ModernPlatformService is the one for newer API
 * levels.
 */
public class PlatformService {
}
