package modern;

import service.PlatformService;

/**
 * The platform service for API level 34 and above.
 */
public class ModernPlatformService extends PlatformService {
}
