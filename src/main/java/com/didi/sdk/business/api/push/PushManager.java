/*
 * Gives one shared PushService that forwards lifecycle, connection, listener and sending calls to
 * an implementation obtained from ServiceLoader when the single instance is first built. The
 * implementation is resolved once and kept in a final field. When it is null, void methods do
 * nothing, boolean queries return false, and send and getValue return null. Callers therefore
 * never get an exception from a missing service, but they must handle null results.
 */
package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.squareup.wire.Message;

import java.math.BigInteger;

public final class PushManager implements PushService {
    /**
     * Set once in the constructor and never reloaded. A null lookup stays null for as long as this
     * class is loaded.
     */
    private final PushService service;

    /**
     * Private so that Holder.INSTANCE is the only instance and the lookup runs once.
     */
    private PushManager() {
        service = com.didichuxing.foundation.service.ServiceLoader.load(
                PushService.class).get();
    }

    public static final PushManager getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final void init(Context context) {
        if (service != null) {
            service.init(context);
        }
    }

    @Override
    public final void start() {
        if (service != null) {
            service.start();
        }
    }

    @Override
    public final void stop() {
        if (service != null) {
            service.stop();
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (service != null) {
            service.setEnabled(enabled);
        }
    }

    @Override
    public final void pause() {
        if (service != null) {
            service.pause();
        }
    }

    /**
     * The && short-circuits, so isConnected is false when no service is loaded and the delegate is
     * not called.
     */
    @Override
    public final boolean isConnected() {
        return service != null && service.isConnected();
    }

    @Override
    public final void resume() {
        if (service != null) {
            service.resume();
        }
    }

    @Override
    public final void setForeground(boolean foreground) {
        if (service != null) {
            service.setForeground(foreground);
        }
    }

    @Override
    public final void reset() {
        if (service != null) {
            service.reset();
        }
    }

    @Override
    public final boolean isRunning() {
        return service != null && service.isRunning();
    }

    @Override
    public final void connect() {
        if (service != null) {
            service.connect();
        }
    }

    @Override
    public final void disconnect() {
        if (service != null) {
            service.disconnect();
        }
    }

    @Override
    public final void refresh() {
        if (service != null) {
            service.refresh();
        }
    }

    /**
     * register and unregister are overloaded for several listener types: DPushListener,
     * PushCallback, MessageListener, TPushListener, PushListener and BroadcastReceiver. Java picks
     * the overload from the argument's static type, so a bare null argument does not compile until
     * it is cast. Each overload has an unregister counterpart with the same parameter type.
     */
    @Override
    public final void register(com.didi.sdk.dpush.DPushListener listener) {
        if (service != null) {
            service.register(listener);
        }
    }

    @Override
    public final void unregister(com.didi.sdk.dpush.DPushListener listener) {
        if (service != null) {
            service.unregister(listener);
        }
    }

    @Override
    public final void register(PushCallback listener) {
        if (service != null) {
            service.register(listener);
        }
    }

    @Override
    public final void unregister(PushCallback listener) {
        if (service != null) {
            service.unregister(listener);
        }
    }

    /**
     * The wildcard accepts a MessageListener of any payload type. The proxy passes it through
     * without reading it.
     */
    @Override
    public final void register(MessageListener<?> listener) {
        if (service != null) {
            service.register(listener);
        }
    }

    @Override
    public final void unregister(MessageListener<?> listener) {
        if (service != null) {
            service.unregister(listener);
        }
    }

    @Override
    public final void register(com.didi.sdk.tpush.TPushListener listener) {
        if (service != null) {
            service.register(listener);
        }
    }

    @Override
    public final void unregister(com.didi.sdk.tpush.TPushListener listener) {
        if (service != null) {
            service.unregister(listener);
        }
    }

    @Override
    public final void register(PushListener listener) {
        if (service != null) {
            service.register(listener);
        }
    }

    @Override
    public final void unregister(PushListener listener) {
        if (service != null) {
            service.unregister(listener);
        }
    }

    @Override
    public final void register(BroadcastReceiver receiver) {
        if (service != null) {
            service.register(receiver);
        }
    }

    @Override
    public final void unregister(BroadcastReceiver receiver) {
        if (service != null) {
            service.unregister(receiver);
        }
    }

    /**
     * The four send overloads differ only in payload form: a MsgType with a Wire Message, an int
     * tag with a Wire Message, an int tag with a BinaryMsg, or an int tag with raw bytes. Each
     * returns the delegate's BigInteger, or null when no service is loaded.
     */
    @Override
    public final BigInteger send(MsgType msgType, Message content) {
        return service != null ? service.send(msgType, content) : null;
    }

    @Override
    public final BigInteger send(int tag, Message request) {
        return service != null ? service.send(tag, request) : null;
    }

    @Override
    public final BigInteger send(int tag, BinaryMsg participator) {
        return service != null ? service.send(tag, participator) : null;
    }

    @Override
    public final BigInteger send(int tag, byte[] bytes) {
        return service != null ? service.send(tag, bytes) : null;
    }

    @Override
    public final void clear() {
        if (service != null) {
            service.clear();
        }
    }

    @Override
    public final void release() {
        if (service != null) {
            service.release();
        }
    }

    /**
     * False both when no service is loaded and when the loaded service reports itself disabled;
     * callers cannot tell these cases apart.
     */
    @Override
    public final boolean isEnabled() {
        return service != null && service.isEnabled();
    }

    @Override
    public final void dispatch(Intent intent) {
        if (service != null) {
            service.dispatch(intent);
        }
    }

    @Override
    public final void setTag(String tag) {
        if (service != null) {
            service.setTag(tag);
        }
    }

    /**
     * Returns null when no service is loaded, and otherwise whatever the delegate returns for this
     * key.
     */
    @Override
    public final String getValue(Context context, String key) {
        return service != null ? service.getValue(context, key) : null;
    }

    /**
     * Same lazy holder idiom as the order selector proxy: the first getInstance call creates the
     * instance and runs the lookup, under class-initialization locking.
     */
    private static final class Holder {
        static final PushManager INSTANCE = new PushManager();
    }
}
