/*
 * Feeds PCM chunks into PcmDataPlayer's AudioTrack on its play thread, one step per message 2.
 * Each message takes the first matching branch: resend leftover bytes, write a buffer of silence
 * after the end, mark the end of the stream, wait 20 ms for data, or pull and write the next
 * chunk. A short write or a pause keeps the unwritten bytes in remainData for the next message,
 * and both writeChunk and the wait branch call sendDataRequest.
 */
package com.didi.speechsynthesizer.seventyfivecsynpnphp;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PlaybackHandler extends Handler {
    final PcmDataPlayer.PlayThread owner;

    PlaybackHandler(PcmDataPlayer.PlayThread owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg) {
        // Any other message, or any message while paused, is ignored.
        if (msg.what == 2 && !owner.player.paused) {
            if (owner.player.remainData != null) {// remain left data

                // Leftover bytes go before any new chunk; the clone is written because writeChunk
                // may replace remainData.
                byte[] data = owner.player.remainData.clone();
                writeChunk(data);

            } else if (owner.player.finished && (owner.player.audioTrack != null)) {
                SpeechLogger.logV("write empty: " + owner.player.minBufferSize);
                try {
                    // After the end is marked, one minBufferSize block of zeros is written and all
                    // queued messages are cleared.
                    owner.player.audioTrack.write(new byte[owner.player.minBufferSize], 0, owner.player.minBufferSize);
                } catch (Exception e) {

                }
                this.removeCallbacksAndMessages(null);
            } else if (owner.player.source.isFinished()) {
                SpeechLogger.logD("no more data, will stop");
                // Setting finished sends the next message into the silence branch.
                owner.player.finished = true;
                try {
                    // With nothing written, writeSilence starts the track with a marker at 1;
                    // otherwise dataIndex counts bytes and halving gives 16-bit sample positions,
                    // e.g. 32000 bytes puts the marker at 16000.
                    if (owner.player.dataIndex == 0) {
                        writeSilence();
                    } else {
                        synchronized (owner.player.lock) {
                            if (owner.player.audioTrack != null) {
                                owner.player.audioTrack.setNotificationMarkerPosition(owner.player.dataIndex / 2);// 8bit->16bit
                            }
                        }
                    }
                } catch (Exception e) {

                }
            } else if (!owner.player.source.hasData()) {
                try {// 睡眠20处理前面已经判断没有播放数据的情况
                    // The sleep blocks this handler's thread, so other queued messages wait too;
                    // an interrupt only ends the wait early.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    SpeechLogger.logD("cancel wait package");
                }
                owner.player.sendDataRequest();// 停止无数据包就再发消息
            } else if (!owner.player.paused) {// normal write data
                try {
                    owner.player.startPlayback();
                    AudioChunk audioChunk = owner.player.source.nextChunk();
                    // dataIndex totals every chunk's bytes for the end marker; failures in this
                    // step are swallowed.
                    owner.player.dataIndex += audioChunk.data.length;
                    owner.player.progress = audioChunk.progress;
                    writeChunk(audioChunk.data);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Writes as much as AudioTrack accepts, e.g. a 4096-byte chunk with write returning 1024
     * leaves 3072 bytes from offset 1024 in remainData. A negative return counts as 0, so the
     * whole chunk is kept, and onDataWritten gets the return before that clamp.
     */
    private void writeChunk(byte[] data) {
        if (owner.player.paused) {
            // While paused the chunk is kept unwritten, to be sent once playback resumes.
            owner.player.remainData = data;
            SpeechLogger.logE("track paused");
            return;
        }

        try {
            int ret = owner.player.audioTrack.write(data, 0, data.length);
            SpeechLogger.logD("audioTrackManager--==" + data.length + "the write data==" + ret + "==play==" + owner.player.audioTrack.getPlaybackHeadPosition());
            owner.player.callback.onDataWritten(owner.player, data, ret);

            if (ret < data.length) {
                if (ret < 0) {
                    SpeechLogger.logW("track.write ret < 0(" + ret);
                    ret = 0;
                }
                owner.player.remainData = new byte[data.length - ret];
                System.arraycopy(data, ret, owner.player.remainData, 0, data.length - ret);
                SpeechLogger.logE("not write all, remain: " + owner.player.remainData.length);
            } else {
                owner.player.remainData = null;
            }

            SpeechLogger.logD("onNewDataArrive-----==" + data.length);
            owner.player.sendDataRequest();
        } catch (Exception e) {

        }
    }

    /**
     * Used when the stream ends with no data written: the track is started with a marker at frame
     * 1 and fed one minBufferSize block of zeros.
     */
    private void writeSilence() {
        synchronized (owner.player.lock) {
            if (owner.player.audioTrack != null) {
                owner.player.audioTrack.play();
                owner.player.audioTrack.setNotificationMarkerPosition(1);
                owner.player.audioTrack.write(new byte[owner.player.minBufferSize], 0, owner.player.minBufferSize);
            }
        }
    }
}
