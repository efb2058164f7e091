/*
 * Queues each start intent as a message to UploadHandler on the looper of a dedicated
 * HandlerThread, and processIntent runs the task registered for that intent's action with the
 * intent's extras. onCreate registers the tasks and starts the thread before onStartCommand can
 * post anything, and with a single looper thread the queued intents are taken in the order they
 * arrive.
 */
package com.peltelin.driver.upload;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the upload task of each intent's action, one at a time on a worker thread.
 */
public class UploadService extends Service {
    public static final String ACTION_UPLOAD_COLLECT_INFO = CollectInfoUploadTask.UPLOAD_ACTION;
    public static final String PARAM_COLLECT_INFO = "param_collect_info";
    private final Map<String, BaseUploadTask> tasks = new HashMap<>();
    private HandlerThread thread;
    private UploadHandler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Tasks are keyed by action, and processIntent ignores any intent whose action has no
        // entry here.
        tasks.put(ACTION_UPLOAD_COLLECT_INFO, new CollectInfoUploadTask());
        thread = new HandlerThread("upload");
        thread.start();
        handler = new UploadHandler(this, thread.getLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A null intent is dropped instead of being queued.
            handler.obtainMessage(0, intent).sendToTarget();
        }
        return START_NOT_STICKY;
    }

    void processIntent(Intent intent) {
        BaseUploadTask task = tasks.get(intent.getAction());
        if (task != null) {
            Bundle extras = intent.getExtras();
            // Missing extras become an empty Bundle, so a task never receives null.
            task.execute(this, extras != null ? extras : new Bundle());
        }
    }

    @Override
    public void onDestroy() {
        // quitSafely lets messages that are already due run before the looper stops.
        thread.quitSafely();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
