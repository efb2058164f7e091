// Stand-in for the carrier one-key login SDK (outside code): answers a token request with the
// token or the failure code set here (by default it fails, as on a device without a SIM).
package com.didi.one.unifylogin.thirdparty;

public class OneKeyThirdParty {
    public interface TokenListener {
        void onSuccess(String token);

        void onFailure(int code);
    }

    /** The token the next requests get; null makes them fail with failureCode. */
    public static volatile String token;
    public static volatile int failureCode = -1;

    private final String channel;

    public OneKeyThirdParty(String channel) {
        this.channel = channel;
    }

    public boolean isOneKey() {
        return true;
    }

    public String getChannel() {
        return channel;
    }

    public void getToken(final TokenListener listener) {
        final String answer = token;
        new Thread(() -> {
            if (answer != null) {
                listener.onSuccess(answer);
            } else {
                listener.onFailure(failureCode);
            }
        }, "OneKeyToken").start();
    }
}
