package com.peltelin.driver.upload;

import android.content.Context;
import android.os.Bundle;

/**
 * A job {@link UploadService} runs for one intent action, on its worker thread.
 */
public abstract class BaseUploadTask {
    protected abstract void execute(Context context, Bundle bundle);
}
