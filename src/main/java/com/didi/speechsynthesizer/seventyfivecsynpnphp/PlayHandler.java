/*
 * Drives MediaFilePlayer on its player thread with two messages: 0 checks the source for data, 2
 * plays the next chunk. Message 0 polls every 20 ms while the source is empty but not ended,
 * reporting onWait once and onResume when data returns. Message 2 writes one chunk and nothing
 * here queues the next; CompletionListener sends 2 again when a chunk finishes.
 */
package com.didi.speechsynthesizer.seventyfivecsynpnphp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PlayHandler extends Handler {

	final MediaFilePlayer.PlayerThread playThread;

	PlayHandler(MediaFilePlayer.PlayerThread playThread, Looper looper) {
		super(looper);
		this.playThread = playThread;
	}

	@Override
	public void handleMessage(Message message) {

		switch (message.what) {
		// request data
		case 0:
			if (playThread.player.source.hasData()) {
				if (playThread.player.stopped || playThread.player.paused) {
					break;
				}

				if (playThread.player.waiting) {
					playThread.player.callback.onResume(playThread.player);
					playThread.player.waiting = false;
				}

				playThread.player.sendMessage(2);

			} else {

				if (playThread.player.source.isEnd()) {
					SpeechLogger.logD("no more data");
					// Stops only if the player started but never reported onStart, so a run that
					// produced no audio is still ended.
					if (!playThread.player.notified && playThread.player.started) {
						playThread.player.stopPlayback(true, true);
					}
				} else {
					// wait for new data
					try {
						// The sleep blocks this looper for 20 ms before the next check.
						Thread.sleep(20L);
					} catch (InterruptedException e) {
						SpeechLogger.logD("cancel wait package");
					}
					if (playThread.player.notified && !playThread.player.waiting) {
						playThread.player.waiting = true;
						playThread.player.callback.onWait(playThread.player);
					}
					SpeechLogger.logV("wait for new data...");
					playThread.player.sendMessage(0);
				}
			}
			break;

		// play the next chunk
		case 2:
			if (!playThread.player.paused) {


				if (playThread.player.source.hasData()) {
					AudioChunk chunk = playThread.player.source.nextChunk();
					playThread.player.dataOffset = Math.abs(chunk.offset);
					byte[] data = chunk.data;


					if (playThread.player.source.isEnd()) {
						SpeechLogger.logD("all data enqueued");
						// A final empty chunk ends playback as completed; a final non-empty chunk
						// is still written below.
						if (data.length == 0) {
							playThread.player.stopPlayback(false, true);
						}
					}
					if (data.length > 0) {

						// An aue value of "3" selects writeDirect; any other value goes through
						// writeAudio.
						if (playThread.player.config.getParams().get("aue").equals("3")) {
							playThread.player.writeDirect(data);
						} else {
							// 写入播放器播放音频数据
							playThread.player.writeAudio(data);
						}

						SpeechLogger.logD("player playing");

					}
				} else {
					playThread.player.sendMessage(0);
				}
			}
			break;

		default:
			break;
		}

		super.handleMessage(message);
	}
}
