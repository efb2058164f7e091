/*
 * Declares the push service that PushManager loads through ServiceLoader and forwards each call
 * to. It covers lifecycle (init, start, stop, pause, resume, release), connection and enabled
 * state, listener registration by kind, sending, tags and stored values. Each send overload
 * returns a BigInteger id.
 */
package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * The push service as PushManager forwards to it (SPI).
 */
public interface PushService {
    void init(Context context);

    void start();

    void stop();

    void setEnabled(boolean enabled);

    void pause();

    boolean isConnected();

    void resume();

    void setForeground(boolean foreground);

    void reset();

    boolean isRunning();

    void connect();

    void disconnect();

    void refresh();

    /**
     * Each listener kind has its own register and unregister pair. The overload is chosen by the
     * argument's static type at compile time, so a listener must be removed through the pair of
     * the type it was added with.
     */
    void register(com.didi.sdk.dpush.DPushListener listener);

    void unregister(com.didi.sdk.dpush.DPushListener listener);

    void register(PushCallback listener);

    void unregister(PushCallback listener);

    void register(MessageListener<?> listener);

    void unregister(MessageListener<?> listener);

    void register(com.didi.sdk.tpush.TPushListener listener);

    void unregister(com.didi.sdk.tpush.TPushListener listener);

    void register(PushListener listener);

    void unregister(PushListener listener);

    void register(BroadcastReceiver receiver);

    void unregister(BroadcastReceiver receiver);

    /**
     * The four send overloads differ only in payload form: a MsgType with a wire Message, or an
     * int tag with a Message, a BinaryMsg or raw bytes.
     */
    BigInteger send(MsgType msgType, Message content);

    BigInteger send(int tag, Message request);

    BigInteger send(int tag, BinaryMsg participator);

    BigInteger send(int tag, byte[] bytes);

    void clear();

    void release();

    boolean isEnabled();

    void dispatch(Intent intent);

    void setTag(String tag);

    String getValue(Context context, String key);
}
