// Stand-in for the maker's Keep annotation (keeps a type from shrinking); no effect here.
package com.didichuxing.foundation.common.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
