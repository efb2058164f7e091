/*
 * Builds a JDK dynamic proxy for IntSupplier over DelegatingInvocationHandler and checks that a
 * call through the proxy returns the target's own result, 7. It runs as a plain JUnit test without
 * Robolectric.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.function.IntSupplier;

public class DelegatingInvocationHandlerTest {
    @Test
    public void aProxiedCallReturnsTheTargetsResult() {
        IntSupplier target = () -> 7;
        IntSupplier proxy = (IntSupplier) Proxy.newProxyInstance(IntSupplier.class.getClassLoader(),
                new Class<?>[]{IntSupplier.class}, new DelegatingInvocationHandler(target));
        assertEquals(7, proxy.getAsInt());
    }
}
