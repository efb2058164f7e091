/*
 * Serves the recorder its settings and controller. The config is loaded lazily. The first read
 * finds it null, starts a background task and returns null. The task reads the config string,
 * parses it and falls back to the defaults when the string is missing or does not parse. getConfig
 * covers that gap with a new default, and reset clears the field so the next read loads again.
 */
package com.didi.sdk.business.api;

import android.media.AudioFormat;
import android.media.AudioRecord;

import com.didi.sdk.business.api.serving.ServingService;
import com.didi.sdk.tools.utils.ThreadUtil;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.peltelin.driver.config.DriverConfig;

/**
 * The recorder contract the app registers: its config is the driver config's
 * "audio_record_config" (parsed off the main thread), else the defaults. Its controller records
 * through {@link AudioRecordController}; it has no state or reporter.
 */
@ServiceProvider(RecordServiceProvider.class)
public final class RecordService implements RecordServiceProvider {
    private static final RecordService INSTANCE = new RecordService();
    private final AudioRecordController controller = new AudioRecordController();
    /**
     * Volatile, so the value written by the background task is seen by callers on other threads.
     */
    private volatile AudioRecordConfig config;

    public static RecordService getInstance() {
        return INSTANCE;
    }

    /** The parsed config; null until it is read. */
    public AudioRecordConfig getAudioRecordConfig() {
        if (config == null) {
            ThreadUtil.INSTANCE.execute(() -> {
                String json = DriverConfig.getInstance().getStringByKey("audio_record_config");
                AudioRecordConfig parsed = json == null ? null : AudioRecordConfig.fromJson(json);
                // Stores a non-null config whichever way the parse goes, so later calls skip the
                // load.
                config = parsed != null ? parsed : AudioRecordConfig.createDefault();
                // The task returns Kotlin's Unit, as the executor's function type needs.
                return kotlin.Unit.INSTANCE;
            });
        }
        return config;
    }

    @Override
    public boolean isEnabled() {
        // A positive minimum buffer size for 16 kHz mono 16-bit PCM is taken to mean the device
        // can record in that format; getMinBufferSize returns a negative error code when it
        // cannot.
        return AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) > 0;
    }

    @Override
    public void setOnReadyListener(ReadyListener listener) {
        // Calls back at once on the caller's thread, since this provider needs no setup first.
        listener.onReady(this);
    }

    @Override
    public AudioRecordConfig getConfig() {
        AudioRecordConfig c = getAudioRecordConfig();
        return c != null ? c : AudioRecordConfig.createDefault();
    }

    @Override
    public RecordState getState() {
        return null;
    }

    @Override
    public ServingService.OrderState getOrderState() {
        ServingService.OrderState state = ServingService.getInstance().getOrderCache().getOrderState();
        // When no order state is cached, returns a new OrderState(null, false) instead of null, so
        // callers need no null check.
        return state != null ? state : new ServingService.OrderState(null, false);
    }

    @Override
    public RecordController getController() {
        return controller;
    }

    @Override
    public ErrorReporter getErrorReporter() {
        return null;
    }

    @Override
    public LocationProvider getLocationProvider() {
        return null;
    }

    @Override
    public void reset() {
        config = null;
    }
}
