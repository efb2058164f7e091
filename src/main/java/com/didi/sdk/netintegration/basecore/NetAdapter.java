package com.didi.sdk.netintegration.basecore;

import android.content.Context;

/**
 * A network channel the app can send through: its type, priority, name, url, security, whether
 * it is on, and its DNS model.
 */
public interface NetAdapter {
    int getType();

    int getPriority(Context context);

    String getName();

    boolean isSecure();

    boolean isEnabled(Context context);

    didihttpdns.model.DnsModel getDnsModel();

    String getUrl();
}
