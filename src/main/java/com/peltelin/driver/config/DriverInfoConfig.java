/*
 * Singleton store of driver profile values, on BaseConfig storage named "driverInfo". The public
 * key constants are read and written through the inherited getters and putters. Only the car type
 * is held in memory. Role reads fall back to defaultRole, and resetConfig empties both the store
 * and that memory copy.
 */
package com.peltelin.driver.config;

import android.text.TextUtils;

public final class DriverInfoConfig extends BaseConfig {
    public static final String driverRole = "driver_role";
    public static final int noRole = 0;
    /**
     * Returned by getDriverRole when driver_role has no stored value.
     */
    public static final int defaultRole = 2;
    public static final String company = "company";
    public static final String carType = "car_type";
    public static final String license = "license";
    public static final String driverName = "driver_name";
    public static final String driverSerialId = "driver_serialid";
    public static final String driverPhotoUrl = "driver_photo_url";
    public static final String driverCityName = "driver_city_name";
    public static final String driverCityId = "driver_city_id";
    public static final String driverDoubleIdentity = "driver_double_identity";
    public static final String driverBalance = "driver_balance";
    public static final String driverBusinessId = "driver_business_id";
    public static final String nearestAccount = "nearest_account";
    public static final String qrcodeUrl = "qrcode_url";
    public static final String driverCurrentCityName = "driver_current_city_name";
    public static final String coopMode = "coop_mode"; // 合作模式
    /**
     * Cached on the first read that finds one; an empty value is read again, and resetConfig
     * clears the cache with the stored keys.
     */
    private String cachedCarType = null;
    private static DriverInfoConfig instance;

    /**
     * Synchronized so concurrent first calls create a single instance; every later call still
     * takes the lock.
     */
    public static synchronized DriverInfoConfig getInstance() {
        if (instance == null) {
            instance = new DriverInfoConfig();
        }
        return instance;
    }

    private DriverInfoConfig() {
        super();
    }

    public String getCarType() {
        if (TextUtils.isEmpty(this.cachedCarType)) {
            this.cachedCarType = this.getString(DriverInfoConfig.carType, "");
        }
        return this.cachedCarType;
    }

    public int getDriverRole() {
        return this.getInt(DriverInfoConfig.driverRole, DriverInfoConfig.defaultRole);
    }

    /**
     * Wipes every stored key and the cached car type.
     */
    public void resetConfig() {
        this.clear();
        // Cleared after the store, so the next getCarType reads the now-empty key instead of
        // returning the old car type.
        this.cachedCarType = null;
    }

    @Override
    protected String getConfigName() {
        // Name handed to BaseConfig for this store; ImConfig passes "imconfig".
        return "driverInfo";
    }
}
