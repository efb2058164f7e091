/*
 * Singleton facade over ConfigImpl with no state of its own. Every method except getInstance
 * forwards straight to ConfigImpl.getInstance(), looked up afresh on each call. Callers share one
 * DriverConfig through getInstance. The cache calls clearCache, refreshCache and reloadCache pass
 * through the same way, so what they change is whatever ConfigImpl keeps behind its getters.
 */
package com.peltelin.driver.config;

import androidx.annotation.NonNull;

public final class DriverConfig {
    private DriverConfig() {
    }


    /**
     * Holder is initialised only on the first call, so the instance is built lazily. JVM class
     * initialisation makes that creation happen exactly once, even across threads.
     */
    public static final DriverConfig getInstance() {
        return DriverConfig.Holder.instance;
    }

    public int getIntValue(int defaultValue) {
        return ConfigImpl.getInstance().getIntValue(defaultValue);
    }

    public long getLongOne() {
        return ConfigImpl.getInstance().getLongOne();
    }

    public long getLongTwo() {
        return ConfigImpl.getInstance().getLongTwo();
    }

    public long getLongThree() {
        return ConfigImpl.getInstance().getLongThree();
    }

    public String getStringByIndex(int index) {
        return ConfigImpl.getInstance().getStringByIndex(index);
    }

    public String getStringValue() {
        return ConfigImpl.getInstance().getStringValue();
    }

    public void clearCache() {
        ConfigImpl.getInstance().clearCache();
    }

    public void refreshCache() {
        ConfigImpl.getInstance().refreshCache();
    }

    public boolean isFlagSet() {
        return ConfigImpl.getInstance().isFlagSet();
    }

    public String getStringTwo() {
        return ConfigImpl.getInstance().getStringTwo();
    }

    public String getStringThree() {
        return ConfigImpl.getInstance().getStringThree();
    }

    public int getIntTwo() {
        return ConfigImpl.getInstance().getIntTwo();
    }

    public String getStringByKey(String key) {
        return ConfigImpl.getInstance().getStringByKey(key);
    }

    public void reloadCache() {
        ConfigImpl.getInstance().reloadCache();
    }

    public String getDoubleIdentity() {
        return ConfigImpl.getInstance().getDoubleIdentity();
    }

    public String getStringFour() {
        return ConfigImpl.getInstance().getStringFour();
    }

    public boolean hasKey(String key) {
        return ConfigImpl.getInstance().hasKey(key);
    }

    public boolean getBoolean(String tag, boolean defaultValue) {
        return ConfigImpl.getInstance().getBoolean(tag, defaultValue);
    }

    public String getStringFive() {
        return ConfigImpl.getInstance().getStringFive();
    }

    public String getQrcodeUrl() {
        return ConfigImpl.getInstance().getQrcodeUrl();
    }

    /**
     * True only when ConfigImpl's isMissing result is null; any non-null result gives false.
     */
    public boolean isMissing(String missingKey) {
        return ConfigImpl.getInstance().isMissing(missingKey) == null;
    }

    /**
     * T is inferred from the required fallback, so the caller's default fixes the return type.
     */
    public <T> T getValue(String file, String key, @NonNull T value) {
        return ConfigImpl.getInstance().getValue(file, key, value);
    }

    public String getStringSix() {
        return ConfigImpl.getInstance().getStringSix();
    }

    public com.peltelin.driver.sdk.location.MvpLocation.CoordinateType getCoordinateType() {
        return ConfigImpl.getInstance().getCoordinateType();
    }

    private static final class Holder {
        static final DriverConfig instance = new DriverConfig();
    }
}
