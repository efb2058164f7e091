// Stand-in for the push library's data listener type.
package com.didi.sdk.dpush;

public interface DPushListener {
}
