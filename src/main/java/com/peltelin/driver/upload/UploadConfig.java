package com.peltelin.driver.upload;

/**
 * Upload settings.
 */
public final class UploadConfig {
    private UploadConfig() {
    }

    /** How old (seconds) a location may be to be reported; the remote toggle sets it. */
    public static int getLocationLifeSeconds() {
        return LocationReportApollos.getMaxLocAgeInSeconds();
    }
}
