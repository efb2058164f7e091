/*
 * Watches an AudioTrack's playback position for the PCM player: periodic updates are only logged,
 * and the end marker marks the player finished and stops it.
 */
package com.didi.speechsynthesizer.seventyfivecsynpnphp;

import android.media.AudioTrack;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PcmPositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {

    final PcmDataPlayer player;

    PcmPositionListener(PcmDataPlayer player) {
        this.player = player;
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
        // Once the marker has fired, later periodic updates are ignored.
        if (player.finished) return;
        SpeechLogger.logV("keep running");
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        // Set before stopping so periodic updates arriving during or after the stop are ignored.
        player.finished = true;
        player.stopPlayback(false, true);
        SpeechLogger.logD("player stopped");
    }

}
