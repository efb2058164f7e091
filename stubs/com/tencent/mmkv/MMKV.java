// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV), whose native library does not load on the JVM:
// one Properties file per id under <filesDir>/mmkv, written on every change.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("MMKV load " + file, e);
            }
        }
    }

    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        if (!dir.getAbsolutePath().equals(rootDir)) {
            rootDir = dir.getAbsolutePath();
            INSTANCES.clear();
        }
        return rootDir;
    }

    public static synchronized MMKV mmkvWithID(String id) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = INSTANCES.get(id);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, id));
            INSTANCES.put(id, kv);
        }
        return kv;
    }

    /**
     * Every change rewrites the whole file through sync(), and a write failure throws
     * IllegalStateException instead of the false that Tencent MMKV's encode returns, so true is
     * the only value returned here.
     */
    private synchronized boolean put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        sync();
        return true;
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Long.parseLong(v);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    /**
     * Tencent MMKV's sync flushes its memory-mapped file; here it rewrites the whole Properties
     * file, creating the directory first if needed.
     */
    public synchronized void sync() {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("MMKV write " + file, e);
        }
    }
}
