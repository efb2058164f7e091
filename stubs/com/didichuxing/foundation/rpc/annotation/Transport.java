// Stand-in for the maker's RPC framework: the transport an RPC service uses (kept for its
// callers; the stand-in always sends plain HTTP).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Transport {
    Class<?> transporter();
}
