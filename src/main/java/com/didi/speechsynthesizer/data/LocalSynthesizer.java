/*
 * Synthesizes speech on the device: the constructor reads the model manifest and loads each model
 * whose file exists, then synthesize queues the text on a single worker thread that runs the
 * embedded engine. The engine delivers the audio to the data listener given at construction, and
 * the ready listener fires after a run that returned 0. The text and mix settings are stored first
 * and read when a run is queued.
 */
package com.didi.speechsynthesizer.data;

import android.content.Context;

import com.didi.speechsynthesizer.config.SynthesizerConfig;
import com.didi.speechsynthesizer.data.model.TtsModelFileEntity;
import com.didi.speechsynthesizer.data.model.TtsModelManifest;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The on-device synthesizer: runs the embedded engine on its own thread, hands its PCM to the data
 * listener and says when an utterance is complete.
 */
public class LocalSynthesizer {
    public interface ReadyListener {
        void onReady();
    }

    private final EmbeddedSynthesizerEngine engine = new EmbeddedSynthesizerEngine();
    private final EmbeddedSynthesizerEngine.DataListener dataListener;
    /**
     * One worker thread, so queued runs execute one at a time in the order synthesize was called.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private ReadyListener readyListener;
    private SynthesisListener listener;
    /**
     * Volatile because it is set on the caller's thread and read when a run is queued.
     */
    private volatile boolean mix;
    private String text = "";

    public LocalSynthesizer(Context context, SynthesizerConfig config,
            EmbeddedSynthesizerEngine.DataListener dataListener) {
        this.dataListener = dataListener;
        // Only models marked status 1 are loaded, and model() sets that only when the file is
        // present on disk.
        for (TtsModelFileEntity model : readModels(context)) {
            if (model.status == 1) {
                engine.loadModel(model.dataPath);
            }
        }
    }

    /** The model files named by the manifest files/tts/manifest.json (none without one). */
    static List<TtsModelFileEntity> readModels(Context context) {
        List<TtsModelFileEntity> models = new ArrayList<>();
        File dir = new File(context.getFilesDir(), "tts");
        // Any failure (no manifest, bad JSON, a null manifest from an empty file) is caught below
        // and logged; if it happens after the first add, the list holds the front model alone.
        try (Reader in = new InputStreamReader(new FileInputStream(new File(dir, "manifest.json")), "UTF-8")) {
            TtsModelManifest manifest = new Gson().fromJson(in, TtsModelManifest.class);
            models.add(model(manifest.getCountry(), new File(dir, manifest.getFileFront()), manifest.getMd5Front(), manifest.getUrlFront()));
            models.add(model(manifest.getCountry(), new File(dir, manifest.getFileBack()), manifest.getMd5Back(), manifest.getUrlBack()));
        } catch (Exception e) {
            SpeechLogger.logW("no tts model manifest: " + e);
        }
        return models;
    }

    private static TtsModelFileEntity model(String voice, File file, String md5, String url) {
        // Status is 1 when the file exists and 0 otherwise; lastModified and length come back as 0
        // for a missing file.
        TtsModelFileEntity model = new TtsModelFileEntity(voice, 0, file.lastModified(), file.getPath(), md5,
                file.exists() ? 1 : 0);
        model.setSize(file.length());
        model.setUrl(url);
        return model;
    }

    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    public void setListener(SynthesisListener listener) {
        this.listener = listener;
    }

    public int setText(String text) {
        this.text = text;
        return 0;
    }

    public int configure(boolean isMix) {
        mix = isMix;
        return 0;
    }

    public void synthesize(String text, String uttId) {
        // A null argument falls back to the text stored by setText, which starts as an empty
        // string.
        final String input = text != null ? text : this.text;
        // The run number is read on the calling thread at the moment of the call, not when the
        // worker gets to the task, and is handed to the engine with the text.
        final int run = engine.currentRun();
        executor.execute(() -> {
            // readyListener is read on the worker thread when the run ends, so the listener set at
            // that time is the one told.
            if (engine.synthesize(input, mix, run, dataListener) == 0 && readyListener != null) {
                readyListener.onReady();
            }
        });
    }

    public void stop() {
        engine.stop();
    }

    public void release() {
        // Stops the engine before shutting the executor; shutdown lets tasks already queued still
        // run but accepts no new ones.
        stop();
        executor.shutdown();
    }
}
