package com.didi.speechsynthesizer.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The client id the online requests carry: made once per install and kept.
 */
public final class DeviceIdUtil {
    private DeviceIdUtil() {
    }

    public static synchronized String getCuid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("speech_device", Context.MODE_PRIVATE);
        String cuid = sp.getString("cuid", null);
        if (cuid == null) {
            cuid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cuid", cuid).apply();
        }
        return cuid;
    }
}
