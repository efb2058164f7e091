package com.peltelin.driver;

import android.app.Application;

import com.peltelin.driver.collect.CollectController;
import com.peltelin.driver.sdk.location.MvpLocateProxy;

import java.lang.reflect.Field;

/** Restarts app-wide singletons that keep an earlier test's Application. */
public final class Singletons {
    private Singletons() {
    }

    public static void set(Class<?> cls, Object target, String field, Object value) {
        try {
            Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new location proxy and coordinate stream for this test's application. */
    public static void restartLocation(Application app) {
        set(MvpLocateProxy.class, null, "instance", null);
        set(CollectController.class, CollectController.getInstance(), "context", null);
        CollectController.getInstance().start(app);
    }
}
