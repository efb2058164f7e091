/*
 * Routes request and checkSync to the checker behind each permission, caching one checker per
 * checker class for the life of the process. For request the checker must implement
 * RequestHandler, and for checkSync it must implement CheckHandler; otherwise the cast throws
 * ClassCastException.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The permission service: hands each permission to its checker ({@code getCheckerClz()}), the
 * checker's shared {@code get()} instance where it has one, else one made once.
 */
public final class PermissionService implements PermissionServiceProvider {
    private static final PermissionService INSTANCE = new PermissionService();
    private final Map<Class<?>, PermissionChecker> checkers = new ConcurrentHashMap<>();

    public static PermissionService getInstance() {
        return INSTANCE;
    }

    public PermissionChecker checkerOf(Permission permission) {
        // computeIfAbsent on the ConcurrentHashMap builds each checker once, even when threads ask
        // at the same time. If building fails, the IllegalStateException reaches the caller and
        // nothing is cached, so the next call tries again.
        return checkers.computeIfAbsent(permission.getCheckerClz(), cls -> {
            try {
                try {
                    Method get = cls.getMethod("get");
                    // Invoked with a null receiver, so get must be static; a result that is not a
                    // PermissionChecker fails the cast.
                    return (PermissionChecker) get.invoke(null);
                } catch (NoSuchMethodException e) {
                    return (PermissionChecker) cls.getDeclaredConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No checker " + cls, e);
            }
        });
    }

    @Override
    public int request(FragmentActivity activity, Permission permission, RequestCallback callback) {
        return ((RequestHandler) checkerOf(permission)).request(activity, permission, callback);
    }

    @Override
    public boolean checkSync(FragmentActivity activity, Permission permission, boolean needPreHandle) {
        return ((CheckHandler) checkerOf(permission)).checkSync(activity, permission, needPreHandle);
    }
}
