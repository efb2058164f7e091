/*
 * Partial NetAdapter where subclasses supply type, priority, name and URL, while the defaults
 * report not secure, enabled for any context, and no DNS model, returning null.
 */
package com.didi.sdk.netintegration.common;

import android.content.Context;

import com.didi.sdk.netintegration.basecore.NetAdapter;

public abstract class BaseNetAdapter implements NetAdapter {

    @Override
    public abstract int getType();

    @Override
    public abstract int getPriority(Context context);

    @Override
    public abstract String getName();

    @Override
    public boolean isSecure() {
        return false;
    }

    @Override
    public boolean isEnabled(Context context) {
        // The context is ignored here, so a subclass must override this to disable itself.
        return true;
    }

    @Override
    public didihttpdns.model.DnsModel getDnsModel() {
        return null;
    }

    @Override
    public abstract String getUrl();

}
