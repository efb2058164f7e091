package com.didi.sdk.business.api.push;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * Sends a typed binary message over the push connection; the answer is the sequence id, or null
 * when no push service runs.
 */
public final class PushMessageSender {
    private static final PushMessageSender INSTANCE = new PushMessageSender();

    public static PushMessageSender getInstance() {
        return INSTANCE;
    }

    public BigInteger sendMessage(int type, BinaryMsg message) {
        return message == null ? null : PushManager.getInstance().send(type, (Message) message);
    }
}
