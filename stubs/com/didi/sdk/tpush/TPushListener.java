// Stand-in for the push library's link listener type.
package com.didi.sdk.tpush;

public interface TPushListener {
}
