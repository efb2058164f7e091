/*
 * Processes the request dispatcher's messages on its looper thread, so all three message kinds
 * touch the manager's pending indexes, task list and session from one thread. A request message
 * picks the next segment index, builds the encrypted body and submits the one shared task to the
 * executor. A response message records the returned sn and hands a successful chunk to the
 * session. An error message drops the failed index and reports the code.
 */
package com.didi.speechsynthesizer.online;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.ServerCommonUtility;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import org.apache.http.HttpEntity;

class RequestHandler extends Handler {
    protected static final int WHAT_REQUEST = 1;

    protected static final int WHAT_RESPONSE = 2;

    protected static final int WHAT_ERROR = 3;

    final RequestManager.DispatcherThread thread;

    RequestHandler(RequestManager.DispatcherThread thread, Looper looper) {
        super(looper);
        this.thread = thread;
    }

    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case WHAT_REQUEST: {
            // The session chooses the next index given the ones still pending. If createEntity
            // returns null, nothing happens for this message.
            Integer index = thread.manager.session
                    .nextIndex(thread.manager.pendingIndexes);

            HttpEntity entity = thread.manager.createEntity(index,
                    thread.manager.session.getSn());
            if (entity != null) {
                thread.task.setIndex(index);
                thread.task.setEntity(entity);

                // With no network the request is reported as an error and its index is not added
                // to the pending set.
                if (!ServerCommonUtility
                        .isNetworkConnected(thread.manager.context)) {
                    thread.manager.callback.onError(
                            thread.manager.session, SpeechConstants.ERROR_NETWORK,
                            thread.manager.text);
                } else {
                    RequestManager.executor.execute(thread.task);
                    thread.manager.tasks.add(thread.task);

                    thread.manager.pendingIndexes.add(index);
                }
            }
        }
            break;
        case WHAT_RESPONSE: {
            AudioChunk chunk = (AudioChunk) msg.obj;
            thread.manager.session.setSn(chunk.sn);

            if (0 != chunk.errNo) {
                // Server error numbers are shifted by SERVER_ERROR_START before they reach the
                // listener, and the chunk is not added to the session.
                thread.manager.callback.onError(
                        thread.manager.session, chunk.errNo
                        + SpeechConstants.SERVER_ERROR_START,
                        thread.manager.text);

                SpeechLogger.logI("get response, err_no: " + chunk.errNo
                        + ", error_msg: " + chunk.errorMsg);
            } else {
                // Pending entries hold positive indexes, so a last-segment index such as -3
                // removes 3.
                thread.manager.pendingIndexes.remove(Math.abs(chunk.index));

                // A negative index marks the last segment
                if (chunk.index < 0) {
                    // The last chunk's offset becomes the full text length, for example 42 for a
                    // 42-character text.
                    chunk.offset = thread.manager.text.length();
                }
                thread.manager.session.addChunk(chunk);

                SpeechLogger.logI("get response, sn: " + chunk.sn
                        + ", idx: " + chunk.index
                        + ", err_no: " + chunk.errNo);
            }
        }
            break;
        case WHAT_ERROR: {
            thread.manager.pendingIndexes.remove(msg.obj);

            thread.manager.callback.onError(thread.manager.session,
                    msg.arg1, thread.manager.text);
        }
            break;
        }
    }
}
