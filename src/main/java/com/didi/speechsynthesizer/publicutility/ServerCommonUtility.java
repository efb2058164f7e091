/*
 * Network and audio helpers for the online path: a connectivity check and wrapping raw PCM so it
 * can be played as a file.
 */
package com.didi.speechsynthesizer.publicutility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ServerCommonUtility {
    private static final int SAMPLE_RATE = 16000;

    private ServerCommonUtility() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // False when the connectivity service is missing or no network is active.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * Wraps 16 kHz mono 16-bit PCM in a RIFF/WAVE header so MediaPlayer can play it as a file.
     */
    public static byte[] addCAFHeaderForPCMData(byte[] pcm) {
        // The header is 44 bytes, all numbers little-endian; for 32000 bytes of PCM (one second at
        // 16 kHz, 16-bit, mono) the result is 32044 bytes with a RIFF size of 32036.
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + pcm.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVE".getBytes());
        // Format 1 is plain PCM, one channel, byte rate 16000 × 2 = 32000, block align 2 bytes, 16
        // bits per sample.
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(pcm.length).put(pcm);
        return wav.array();
    }
}
