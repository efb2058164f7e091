package com.didi.speechsynthesizer.seventyfivecsynpnphp;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class ErrorListener implements MediaPlayer.OnErrorListener {
    final MediaFilePlayer player;

    ErrorListener(MediaFilePlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        SpeechLogger.logE("mediaPaly  is error==" + what);
        // A player in error is no longer prepared, so play() asks for the next chunk instead of
        // restarting it.
        player.prepared = false;
        player.play();
        return false;
    }
}
