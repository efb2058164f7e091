/*
 * Singleton store named "imconfig" for the driver's identity and session values. Phone, ticket and
 * uid are mirrored into static volatile fields. Day info, DNS push IP, menu info, log and nav
 * flags and the oid list live only in BaseConfig storage. Uid reads run getDriverUid, then
 * getDriverId, then setDriverUid: while the cached uid is 0, each read goes back to storage and
 * moves any legacy "driver_id" value to "new_driver_id". Writes to the mirrored fields lock on
 * ImConfig.class. resetSession zeroes the uid and menu info, and with true also restores
 * clearAll's defaults.
 */
package com.peltelin.driver.config;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.didi.unifylogin.api.LoginFacade;
import com.didi.sdk.business.api.AppContextProvider;
import com.peltelin.driver.lib.SecurityLib;
import com.peltelin.driver.sdk.log.DriverLogger;
import com.didi.sdk.tools.utils.StringUtil;
import com.peltelin.driver.sdk.util.TimeUtil;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ImConfig extends BaseConfig {
    public static final String cancelMap = "cancel_map";
    public static final String guideVersion = "guide_version";
    public static final String minSys = "min_sys";
    public static final String haveNewVersion = "have_new_version";
    public static final String bottomBarFirstPopTips = "bottom_bar_first_pop_tips";
    /**
     * yyyyMMdd in the default locale, so isSameDay compares calendar days as formatted in the
     * device's default time zone.
     */
    @SuppressLint("ConstantLocale")
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    /**
     * 0 means not loaded, so uid reads keep falling back to storage until a nonzero uid is set.
     */
    private static volatile long driverUid;
    private static volatile String driverPhone;
    private static volatile String cachedValue;
    private static ImConfig instance;
    private static volatile String driverTicket;

    public static synchronized ImConfig getInstance() {
        if (instance == null) {
            instance = new ImConfig();
        }
        return instance;
    }

    private ImConfig() {
        super();
    }

    public String getDriverPhone() {
        // Double-checked read: once a phone is cached, the unlocked check skips the lock. A null
        // or empty stored phone is read again on each call.
        if (StringUtil.isEmpty(driverPhone)) {
            synchronized (ImConfig.class) {
                if (StringUtil.isEmpty(driverPhone)) {
                    driverPhone = getString("driver_phone", null);
                }
            }
        }
        return driverPhone;
    }

    public void setDriverPhone(String phone) {
        synchronized (ImConfig.class) {
            driverPhone = phone;
            putString("driver_phone", phone);
        }
    }

    /**
     * Comes from LoginFacade's store, not from this class's storage.
     */
    public String getDriverTicket() {
        return LoginFacade.getStore().getTicket();
    }

    public void setDriverTicket(String ticket) {
        synchronized (ImConfig.class) {
            driverTicket = ticket;
            // The field keeps the raw value, but null or empty is stored as "", so the key always
            // holds a string.
            if (StringUtil.isEmpty(ticket)) {
                ticket = "";
            }

            putString("new_driver_ticket", ticket);
        }
    }

    public long getDriverUid() {
        // Parses getDriverId only while the cache is 0. A non-numeric id such as "" is logged,
        // leaves driverUid at 0, and 0 is returned.
        try {
            if (driverUid == 0L) {
                driverUid = Long.parseLong(getDriverId());
            }
        } catch (Exception e) {
            DriverLogger.getInstance().log("uid parse long has exception, current uid is: " + getDriverId() + "NumberFormatException, rturn 0");
        }

        if (driverUid == 0L) {
            DriverLogger.getInstance().log("IMLog   getdddrrrrt()  IMDLong=" + driverUid);
        }
        return driverUid;
    }

    public void setDriverUid(String value) {
        synchronized (ImConfig.class) {
            try {
                // A value that fails to parse returns before storage is touched, keeping the
                // previous uid. "0" parses, so resetSession stores "0" and zeroes the cache.
                driverUid = Long.valueOf(value);
                DriverLogger.getInstance().log("IMLog setdddd() IMDssst=" + driverUid);
            } catch (Exception e) {
                DriverLogger.getInstance().log("uid parse long has exception, uid is:" + value + ", cur muid is:" + driverUid);
                return;
            }

            if (StringUtil.isEmpty(value)) {
                return;
            }

            putString("new_driver_id", value);
        }
    }

    public String getDriverId() {
        // Fast path: a cached uid of 123 returns "123" without reading storage.
        String driverIdCache = String.valueOf(driverUid);
        synchronized (ImConfig.class) {
            if (driverUid == 0L) {
                driverIdCache = getString("driver_id", "");
                // A legacy driver_id that SecurityLib decodes to a non-empty id, e.g. "12345", is
                // saved through setDriverUid (re-entering this same lock), and the legacy key is
                // set to null. Either way the result is read from new_driver_id, defaulting to
                // "0".
                String tmpDecodeId = SecurityLib.decode(AppContextProvider.getInstance().getContext(), driverIdCache);
                if (!StringUtil.isEmpty(tmpDecodeId)) {
                    setDriverUid(tmpDecodeId);
                    putString("driver_id", null);
                }
                driverIdCache = getString("new_driver_id", "0");
                if (TextUtils.isEmpty(driverIdCache)) {
                    DriverLogger.getInstance().log("IMLog getdddid() IMDddc=" + driverIdCache);
                }
            }

            return driverIdCache;
        }
    }

    @Override
    protected String getConfigName() {
        return "imconfig";
    }

    public void setDayInfoTime(long timeInMillis) {
        putLong("dayinfo_time", timeInMillis);
    }

    public void setDayInfo(String dayInfo) {
        putString("day_info", dayInfo);
    }

    public void setNavOn(boolean isNavOn) {
        putBoolean("is_nav_on", isNavOn);
    }

    public int getLogEnable() {
        return getInt("log_enable", 1);
    }

    public void setLogEnable(int value) {
        putInt("log_enable", value);
    }

    public void resetSession(boolean resetAllConfig) {
        // Zeroes the cached uid, so the next getDriverId reads storage again.
        setDriverUid("0");
        setIndexMenuInfo("");
        if (resetAllConfig) {
            clearAll();
        }
    }

    public void clearAll() {
        setDayInfo(null);
        setDayInfoTime(0L);
        setSignFlag(false);
        setDnsPushIp(null);
        setLogEnable(1);
        setNavOn(false);
    }

    public void setDnsPushIp(String pushIP) {
        putString("DNSPushIp", pushIP);
        // An empty IP records time 0; any other IP records TimeUtil.now().
        if (StringUtil.isEmpty(pushIP)) {
            putLong("DNSPushTime", 0L);
        } else {
            putLong("DNSPushTime", TimeUtil.now());
        }
    }

    public void setSignFlag(boolean sign) {
        putBoolean("sign_flag", sign);
    }

    public String getOidGotFromPush() {
        return getString("oid_got_from_push", "");
    }

    public void addOidGotFromPush(String oid) {
        // Appends with "|" and no duplicate check: "a" then "b" stores "a|b", and adding "a" again
        // gives "a|b|a".
        String oids = getOidGotFromPush();
        if (StringUtil.isEmpty(oids)) {
            putString("oid_got_from_push", oid);
        } else {
            oids = oids + "|" + oid;
            putString("oid_got_from_push", oids);
        }
    }

    public void setIndexMenuInfo2(String indexMenuInfo2) {
        putString("index_menu_info2", indexMenuInfo2);
    }

    public String getIndexMenuInfo() {
        return getString("index_menu_info", null);
    }

    public void setAccessState(boolean isOpen) {
        putBoolean("accessState", isOpen);
    }

    public boolean isAccessState() {
        return getBoolean("accessState", false);
    }

    public void setIndexMenuInfo(String indexMenuInfo) {
        putString("index_menu_info", indexMenuInfo);
    }

    private static boolean isSameDay(long timeMillis) {
        long time = System.currentTimeMillis();
        return dateFormat.format(new Date(time)).equals(dateFormat.format(new Date(timeMillis)));
    }
}
