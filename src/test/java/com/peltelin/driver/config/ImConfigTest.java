/*
 * Checks that the reset methods of ImConfig and DriverInfoConfig empty the values their getters
 * return. Each test first nulls the class's static instance field through Singletons.set, so that
 * getInstance() does not return an object left over from an earlier test.
 */
package com.peltelin.driver.config;

import static org.junit.Assert.assertEquals;

import com.peltelin.driver.Singletons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImConfigTest {
    @Test
    public void resetSessionClearsTheMenuInfoTheReaderReads() {
        Singletons.set(ImConfig.class, null, "instance", null);
        ImConfig config = ImConfig.getInstance();
        config.setIndexMenuInfo("{\"menu\":1}");
        assertEquals("{\"menu\":1}", config.getIndexMenuInfo());

        config.resetSession(false);

        assertEquals("", config.getIndexMenuInfo());
    }

    @Test
    public void carTypeFollowsWhatIsStoredAndTheReset() {
        Singletons.set(DriverInfoConfig.class, null, "instance", null);
        DriverInfoConfig config = DriverInfoConfig.getInstance();
        // With nothing stored yet, the getter is expected to give the empty string, which is the
        // same value the reset must restore.
        assertEquals("", config.getCarType());
        config.putString(DriverInfoConfig.carType, "comfort");
        assertEquals("comfort", config.getCarType());

        config.resetConfig();

        assertEquals("", config.getCarType());
    }
}
