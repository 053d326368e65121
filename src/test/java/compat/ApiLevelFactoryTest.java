/*
 * Checks that ApiLevelFactory hands out ModernPlatformService when the runtime API level is 34 or
 * above.
 */
package compat;

import static org.junit.Assert.assertTrue;

import modern.ModernPlatformService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiLevelFactoryTest {

    @Test
    public void createServiceGivesTheModernServiceFromApi34() {
        // Robolectric runs SDK 35
        assertTrue(new ApiLevelFactory().createService() instanceof ModernPlatformService);
    }
}
