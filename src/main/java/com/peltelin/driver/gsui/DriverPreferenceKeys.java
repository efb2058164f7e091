/*
 * Holds the string keys this app uses for its switches and text settings. It adds them to the keys
 * inherited from SdkConfigKeys, so one interface reaches both sets. Interface fields are
 * implicitly public static final, so each entry is a compile-time constant.
 */
package com.peltelin.driver.gsui;

import com.peltelin.driver.sdk.SdkConfigKeys;

public interface DriverPreferenceKeys extends SdkConfigKeys {
    // 录音上传开关
    String AUDIO_UPLOAD_SERVICE = "driver_android_audio_upload_service";

    // 上传地址校验开关
    String UPLOAD_URL_CHECK_TOGGLE = "driver_upload_url_check_toggle";

    /**
     * These strings are lookup keys, so changing a value breaks reads of any setting stored or
     * delivered under the old key.
     */
    String DRIVER_LOGIN_UID_JUDGE = "driver_login_uid_judge";

    String START_TARGET_ACTIVITY = "driver_start_target_activity";

    String H5_ENTRANCE_URL = "h5_entrance_url";
    String ORDER_SERVING_FINISH = "driver_order_serving_finish";
    String RECOVERY_TRAVEL = "driver_recovery_travel";

    String MICROPHONE_NOPERMISSION_ALERT_TOGGLE = "driver_check_location_permission_toggle";
    String MICROPHONE_NOPERMISSION_ALERT_TEXT_TOGGLE = "driver_microphone_nopermission_alertText_toggle";
    String NOPERMISSION_ALERT_TEXT = "nopermission_alertText";
    String NO_WRITE_SDCARD_PERMISSION_ALERT_TEXT = "no_write_sdcard_permission_alertText";

    // 录音立即切割开关
    String RECORDING_CUT_IMMEDIATELY_TOGGLE = "DiDriver_RecordingCutImmediately_Toggle";

    String DATA_TEXT_SIMPLE = "Data_Text_simple";

    // 地图底图资质
    String MAP_BASEMAP_GS_QUALIFICATION = "Map_basemap_GS_Qualification";

    // 地图资质文字
    String GS_QUALIFICATION_TEXT_SIMPLE = "GS_Qualification_Text_simple";

    // 是否循环录音
    String IS_RECORD_CYCLE = "is_recordCycle";

    // 是否立即上传
    String IS_UPLOAD_NOW = "is_uploadNow";

    // 司机端入口
    String ENTRANCE_ACTIVITY = "driver_entrance_activity";

    String FLOAT_VIEW_TOGGLE = "driver_float_view_toggle";

    String TIME_OF_ENTRY_SAVE_POWER_MODE = "time_of_entry_save_power_mode";
}
