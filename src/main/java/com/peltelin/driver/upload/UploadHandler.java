/*
 * Runs on the given Looper's thread and passes each message's Intent to the owning UploadService's
 * processIntent, one message at a time in queue order.
 */
package com.peltelin.driver.upload;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class UploadHandler extends Handler {
    final UploadService owner;

    UploadHandler(UploadService owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent = (Intent) msg.obj;
        owner.processIntent(intent);
    }
}
