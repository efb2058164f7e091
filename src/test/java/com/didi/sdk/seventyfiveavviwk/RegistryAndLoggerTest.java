package com.didi.sdk.seventyfiveavviwk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RegistryAndLoggerTest {
    @Test
    public void tagLoggerWritesThroughTheLogger() {
        TagLogger.of("Order").warn("late");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag(TagLogger.LOG_TAG).get(0);
        assertEquals("===Order=== late", item.msg);
    }

    @Test
    public void registryAnswersWhatWasRegisteredUnderTheKey() {
        FrameSource app = () -> FrameworkKeys.KEY_APP;
        GeneratorRegistry registry = GeneratorRegistry.getInstance();
        registry.register(app);
        assertSame(app, registry.get(FrameworkKeys.KEY_APP, FrameSource.class));
        assertNull(registry.get("", FrameSource.class));
        registry.unregister(app);
        assertNull(registry.get(FrameworkKeys.KEY_APP, FrameSource.class));
        try {
            registry.register(() -> "");
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("can't null"));
            return;
        }
        throw new AssertionError("an empty name is refused");
    }
}
