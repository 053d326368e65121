/*
 * Chooses the platform service by Android API level, which is read once by reflection into SdkInt.
 * Level 34 or higher yields ModernPlatformService; any lower level gets the superclass's service.
 */
package compat;

import modern.ModernPlatformService;
import platform.PlatformFactory;
import service.PlatformService;

public class ApiLevelFactory extends PlatformFactory {
    public final boolean isApiAtLeast(int apiLevel) {
        Integer sdkInt = SdkInt.sdkInt;
        // An unknown level counts as new enough, so a null sdkInt passes every check. With level
        // 33, isApiAtLeast(34) is false.
        return sdkInt == null || sdkInt >= apiLevel;
    }

    @Override
    public PlatformService createService() {
        if (isApiAtLeast(34)) {
            return new ModernPlatformService();
        }
        return super.createService();
    }

    // SDK level read by reflection, null when unavailable or not positive
    public static final class SdkInt {
        public static final SdkInt INSTANCE = new SdkInt();
        public static final Integer sdkInt;

        static {
            Integer value;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    value = (Integer) obj;
                } else {
                    value = null;
                }
            } catch (Throwable ignored) {
                value = null;
            }
            // Zero or negative values are also stored as null, which isApiAtLeast treats as the
            // newest level.
            sdkInt = value != null && value > 0 ? value : null;
        }
    }
}
