package com.didi.sdk.business.api;

/**
 * Broad-order hooks into location: a provider of a mock location for tests of order pushes.
 */
public final class BroadOrderApi {
    private BroadOrderApi() {
    }

    public interface MockLocationProvider {
        MockLocation getMockLocation();
    }

    public static class MockLocation {
        public double latitude;
        public double longitude;
    }
}
