// Stand-in for the maker's SPI annotation: marks an implementation of the interface in value();
// registration itself is the META-INF/services/<interface> file.
package com.didichuxing.foundation.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    Class<?> value() default Object.class;

    int priority() default 0;
}
