package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection handler that passes every proxied call through to a single target object.
 */
public class DelegatingInvocationHandler implements InvocationHandler {
    private Object target;

    public DelegatingInvocationHandler(Object target) {
        this.target = target;
    }

    // Forwards every call to the target and returns the target's result.
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Exceptions thrown by the target arrive wrapped in InvocationTargetException and are
        // rethrown unwrapped, so callers get the target's own exception.
        try {
            return method.invoke(this.target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    // Walks the call's arguments without recording anything.
    private void logArgs(Method method, Object[] args) {
        // Null method or arguments are tolerated and treated as zero arguments.
        String methodName = method == null ? null : method.getName();
        int count = args == null ? 0 : args.length;
        if (count > 0) {
            Gson gson = new Gson();

            for (int index = 0; index < count; ++index) {
                Object arg = args[index];
                if (arg != null) {
                    boolean isCallback = arg instanceof RpcService.Callback;
                }
            }
        }
    }
}
