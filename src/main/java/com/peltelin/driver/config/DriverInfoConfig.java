package com.peltelin.driver.config;

/**
 * Driver profile store in the "driverInfo" file. The key constants are the stored preference
 * names.
 */
public final class DriverInfoConfig extends BaseConfig {
    public static final String driverRole = "driver_role";
    public static final int noRole = 0;
    /**
     * Matches the fallback that getDriverRole returns when no role is stored.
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
     * Cached on first read and never refreshed. A car type written later, or cleared by
     * resetConfig, is not seen through getCarType until the process restarts.
     */
    private String cachedCarType = null;
    private static DriverInfoConfig instance;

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
        if (this.cachedCarType == null) {
            this.cachedCarType = this.getString(DriverInfoConfig.carType, "");
        }
        return this.cachedCarType;
    }

    public int getDriverRole() {
        return this.getInt(DriverInfoConfig.driverRole, 2);
    }

    /**
     * Wipes every stored key, but the cached car type is not reset.
     */
    public void resetConfig() {
        this.clear();
    }

    @Override
    protected String getConfigName() {
        return "driverInfo";
    }
}
