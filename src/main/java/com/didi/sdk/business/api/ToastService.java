/*
 * Shows short toasts through the application context, moving to the main thread first when called
 * from another thread; showToast behaves exactly like show.
 */
package com.didi.sdk.business.api;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows toasts with the application context, on the main thread.
 */
public final class ToastService implements ToastServiceProvider {
    private static final ToastService INSTANCE = new ToastService();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ToastService() {
    }

    public static ToastService getInstance() {
        return INSTANCE;
    }

    @Override
    public void show(String text) {
        // Toasts must be made on the main looper. Off it, the call reposts itself through
        // mainHandler and returns, so the toast appears after this method has returned.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> show(text));
            return;
        }
        Toast.makeText(ContextProviderService.getInstance().getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String text) {
        show(text);
    }
}
