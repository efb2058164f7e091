/*
 * Forwards AudioTrack marker and periodic position events to the manager's positionListener, read
 * at each event, so it can change later; events are dropped while it is null.
 */
package com.didi.speechsynthesizer.seventyfivecsynpnphp;

import android.media.AudioTrack;

class PositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {

	final AudioTrackManager manager;

	PositionListener(AudioTrackManager manager) {
		this.manager = manager;
	}

	@Override
	public void onPeriodicNotification(AudioTrack track) {
		if (manager.positionListener != null) {
			manager.positionListener.onPeriodicNotification(track);
		}
	}

	@Override
	public void onMarkerReached(AudioTrack track) {
		if (manager.positionListener != null) {
			manager.positionListener.onMarkerReached(track);
		}
	}
}
