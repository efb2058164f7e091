/*
 * Setup hook that receives an Android Context to initialize with.
 */
package com.didi.sdk.seventyfiveavviwk;

import android.content.Context;

public interface Initializer {
    void init(Context context);
}
