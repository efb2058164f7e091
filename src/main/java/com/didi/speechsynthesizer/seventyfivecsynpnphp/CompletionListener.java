/*
 * Runs when MediaFilePlayer's MediaPlayer finishes a chunk: it clears the playing flag and deletes
 * the chunk's temp file, then either stops the player once the source is at its end or sends
 * message 2 to play the next chunk.
 */
package com.didi.speechsynthesizer.seventyfivecsynpnphp;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    final MediaFilePlayer player;

    CompletionListener(MediaFilePlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.playing = false;
        if (player.tempFile != null && player.tempFile.exists()) {
            player.tempFile.delete();
            SpeechLogger.logV(player.tempFile.getName() + " deleted");
        }

        if (player.source.isEnd()) {
            player.stopPlayback(false, true);
            SpeechLogger.logD("player stopped");
        } else {
            // play the next chunk
            player.sendMessage(2);
        }
    }
}
