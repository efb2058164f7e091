/*
 * Play, pause and stop commands shared by AudioTrackManager and BasePlayer.
 */
package com.didi.speechsynthesizer.seventyfivecsynpnphp;

public interface PlaybackControl {

	void play();

	void pause();

	void stop();
}
