/*
 * Events a player reports to its owner; the length passed to onDataWritten is the raw AudioTrack
 * write return, and 4001 is one error code.
 */
package com.didi.speechsynthesizer.seventyfivecsynpnphp;

public interface PlayerCallback {

    void onStart(BasePlayer player);

    void onStop(BasePlayer player);

    void onPreparing(BasePlayer player);

    void onError(BasePlayer player, int errorCode);

    void onDataWritten(BasePlayer player, byte[] data, int length);

    void onPause(BasePlayer player);

    void onResume(BasePlayer player);

    void onWait(BasePlayer player);

}
