/*
 * Process-wide map from frame name to FrameSource, so one part of the app registers a source and
 * another fetches it by name; every method synchronizes on the single instance.
 */
package com.didi.sdk.seventyfiveavviwk;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class GeneratorRegistry {

    private static final GeneratorRegistry INSTANCE = new GeneratorRegistry();

    private Map<String, FrameSource> generators = new HashMap<>();

    public static GeneratorRegistry getInstance() {
        return INSTANCE;
    }

    private GeneratorRegistry() {

    }

    public synchronized FrameSource register(FrameSource generator) {
        if (TextUtils.isEmpty(generator.getFrameName())) {
            throw new NullPointerException("generator getName can't null");
        }
        // A second source with the same name replaces the first; the replaced source is returned,
        // or null if the name was new.
        return generators.put(generator.getFrameName(), generator);
    }

    public synchronized FrameSource unregister(FrameSource generator) {
        if (TextUtils.isEmpty(generator.getFrameName())) {
            throw new NullPointerException("generator getName can't null");
        }
        // Removal goes by name alone, so it drops whatever source currently holds that name, even
        // a different object.
        return generators.remove(generator.getFrameName());
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends FrameSource> T get(String key, Class<T> generatorClz) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        FrameSource generator = generators.get(key);
        //noinspection unchecked
        return generator == null ? null : (T) generator;
    }
}
