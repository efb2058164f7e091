// Stand-in for the push library's routing key: frames of a message type go to the receive
// listeners registered under that type's key.
package com.didi.sdk.push;

public interface PushKey {
    long generateKey();

    final class Creator {
        private Creator() {
        }

        public static PushKey createPushMsgKey(final int msgType) {
            return () -> msgType;
        }
    }
}
