/*
 * Stand-in for UTDID's PrefsFile (com.ta.utdid2.storage.PrefsFile), which no registry serves: key/value
 * preferences kept in a JSON file, read when opened and written on commit. isSynced() tells whether the
 * file is still the one read (no other writer changed it since).
 */
package com.ta.utdid2.storage;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PrefsFile {

    private final File file;
    private final Map<String, Object> values = new HashMap<>();
    private long loadedModified;

    PrefsFile(File file) {
        this.file = file;
        load();
    }

    private synchronized void load() {
        values.clear();
        loadedModified = file.lastModified();
        if (!file.exists()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            JSONObject json = new JSONObject(new String(data, 0, n, StandardCharsets.UTF_8));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, json.get(key));
            }
        } catch (IOException | JSONException e) {
            values.clear();
        }
    }

    public synchronized Map<String, ?> getAll() {
        return new HashMap<>(values);
    }

    public synchronized String getString(String key, String defValue) {
        Object v = values.get(key);
        return v == null ? defValue : String.valueOf(v);
    }

    public synchronized long getLong(String key, long defValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : defValue;
    }

    public synchronized boolean isSynced() {
        return file.lastModified() == loadedModified;
    }

    public Editor edit() {
        return new Editor();
    }

    /** Changes to the file, applied by commit(). */
    public class Editor {
        private final Map<String, Object> changes = new HashMap<>();
        private final Map<String, Boolean> removed = new HashMap<>();
        private boolean clear;

        public Editor putString(String key, String value) {
            changes.put(key, value);
            return this;
        }

        public Editor putInt(String key, int value) {
            changes.put(key, value);
            return this;
        }

        public Editor putLong(String key, long value) {
            changes.put(key, value);
            return this;
        }

        public Editor putFloat(String key, float value) {
            changes.put(key, (double) value);
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            changes.put(key, value);
            return this;
        }

        public Editor remove(String key) {
            removed.put(key, Boolean.TRUE);
            return this;
        }

        public Editor clear() {
            clear = true;
            return this;
        }

        public boolean commit() {
            synchronized (PrefsFile.this) {
                if (clear) {
                    values.clear();
                }
                for (String key : removed.keySet()) {
                    values.remove(key);
                }
                values.putAll(changes);
                JSONObject json = new JSONObject(values);
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(json.toString().getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    return false;
                }
                loadedModified = file.lastModified();
                return true;
            }
        }
    }
}
