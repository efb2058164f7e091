/*
 * Contract for producing a label string from an Android Context.
 */
package com.didi.sdk.seventyfiveavviwk;

import android.content.Context;

public interface LabelProvider {

    String getLabel(Context context);
}
