package com.didi.sdk.business.api;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Whether the driver is online (taking orders), and the listeners of its changes.
 */
public interface OnlineStateServiceProvider {
    boolean isOnline();

    void changeState(StateChangeRequest request);

    interface OnlineStateListener {
        void onOnline(boolean success, Bundle bundle);

        void onOffline(boolean success, Bundle bundle);
    }

    /** A listener that only hears whether each change succeeded. */
    class OnlineResultAdapter implements OnlineStateListener {
        @Override
        public void onOnline(boolean success, Bundle bundle) {
            onOnlineResult(success);
        }

        @Override
        public void onOffline(boolean success, Bundle bundle) {
            onOfflineResult(success);
        }

        public void onOnlineResult(boolean success) {
        }

        public void onOfflineResult(boolean success) {
        }
    }

    /** A request to go online or offline; {@link #create()} asks to go offline. */
    final class StateChangeRequest {
        public final boolean online;
        public final Bundle extras;

        private StateChangeRequest(boolean online, Bundle extras) {
            this.online = online;
            this.extras = extras;
        }

        public static StateChangeRequest create() {
            return new StateChangeRequest(false, null);
        }

        public static StateChangeRequest create(boolean online, Bundle extras) {
            return new StateChangeRequest(online, extras);
        }
    }

    /** The server's answer to a set-online-status request. */
    class SetOnlineStatusResponse implements Serializable {
    }
}
