/*
 * Resets the owning MediaFilePlayer's seekPosition to zero each time its MediaPlayer reports that
 * preparation finished.
 */
package com.didi.speechsynthesizer.seventyfivecsynpnphp;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaFilePlayer player;

    PreparedListener(MediaFilePlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        player.seekPosition = 0;
    }
}
