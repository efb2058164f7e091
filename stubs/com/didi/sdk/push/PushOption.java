// Stand-in for the push library's connection options.
package com.didi.sdk.push;

public final class PushOption {
    public String host;
    public int port;
    public String token;
    public int connTimeoutMs = 10000;
    public int retryMs = 5000;
}
