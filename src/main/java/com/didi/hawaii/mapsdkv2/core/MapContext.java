package com.didi.hawaii.mapsdkv2.core;

import com.didi.hawaii.mapsdkv2.jni.MarkerRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One map: its renderer, its render thread and the overlays on it. Overlays are created,
 * changed and destroyed on the render thread, in the order their tasks were posted.
 */
public class MapContext {
    private final MarkerRenderer renderer = new MarkerRenderer();
    private final ExecutorService renderThread = Executors.newSingleThreadExecutor(r -> new Thread(r, "map-render"));
    private final List<Overlay> overlays = new CopyOnWriteArrayList<>();

    public MarkerRenderer getRenderer() {
        return renderer;
    }

    public Future<Object> post(final Task task) {
        return renderThread.submit(() -> {
            task.run();
            return task.getResult();
        });
    }

    public void add(final Overlay overlay) {
        overlays.add(overlay);
        post(new Task() {
            @Override
            public void run() {
                overlay.create();
            }
        });
    }

    public void remove(final Overlay overlay) {
        overlays.remove(overlay);
        post(new Task() {
            @Override
            public void run() {
                overlay.destroy();
            }
        });
    }

    /** The camera moved: every overlay reads its screen corners again. */
    public void updateMatrix() {
        post(new Task() {
            @Override
            public void run() {
                for (Overlay overlay : overlays) {
                    overlay.onUpdateMatrix(false);
                    overlay.rectReady = true;
                }
            }
        });
    }
}
