package com.ta.utdid2.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.common.util.StringUtils;
import com.tencent.matrix.trace.core.MethodBeat;

import java.io.File;
import java.util.Map;

/**
 * Mirrors one set of key/value pairs between app-private SharedPreferences and a PrefsFile in a
 * directory on external storage. The key "t" holds the last commit time and "t2" a sync stamp;
 * both are copied along with the data, so after a copy both sides carry equal stamps.
 */
public class DualPreferences {
    private String name;
    private boolean syncEnabled;
    private SharedPreferences prefs;
    private DirStore dirStore;
    private String dirName = "";
    private PrefsFile fileStore = null;
    private SharedPreferences.Editor prefsEditor = null;
    private PrefsFile.Editor fileEditor = null;
    private boolean externalReadable = false;
    private boolean externalWritable = false;
    private Context mContext = null;
    private boolean preferExternal = false;

    public DualPreferences(Context context, String dirName, String name, boolean append, boolean preferExternal) {
        MethodBeat.i(9803);
        this.dirStore = null;
        this.name = "";
        this.syncEnabled = false;
        this.prefs = null;
        this.syncEnabled = append;
        this.preferExternal = preferExternal;
        this.name = name;
        this.dirName = dirName;
        this.mContext = context;
        long prefsT = 0;
        long storageT = 0;
        if (this.mContext != null) {
            // Mode 0 is MODE_PRIVATE. A null context leaves prefs null and prefsT at 0.
            this.prefs = this.mContext.getSharedPreferences(name, 0);
            prefsT = this.prefs.getLong("t", 0L);
        }
        String state = null;
        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtils.isEmpty(state)) {
            if (state.equals("mounted")) {
                this.externalWritable = true;
                this.externalReadable = true;
            } else if (state.equals("mounted_ro")) {
                this.externalReadable = true;
                this.externalWritable = false;
            } else {
                this.externalWritable = false;
                this.externalReadable = false;
            }
        } else {
            this.externalWritable = false;
            this.externalReadable = false;
        }
        // The external copy is opened only when storage is at least readable and a directory name
        // was given. Otherwise fileStore stays null and only prefs is used.
        if ((this.externalReadable || this.externalWritable) && this.mContext != null && !StringUtils.isEmpty(dirName)) {
            this.dirStore = openDirStore(dirName);
            if (this.dirStore != null) {
                try {
                    this.fileStore = this.dirStore.open(name, 0);
                    storageT = this.fileStore.getLong("t", 0L);
                    // Without preferExternal the side with the newer "t" wins, and a tie copies
                    // prefs to the file. Each copy reopens the target so it reflects the copied
                    // contents.
                    if (!preferExternal) {
                        try {
                            if (prefsT > storageT) {
                                copyPrefsToFile(this.prefs, this.fileStore);
                                this.fileStore = this.dirStore.open(name, 0);
                            } else if (prefsT < storageT) {
                                copyFileToPrefs(this.fileStore, this.prefs);
                                this.prefs = this.mContext.getSharedPreferences(name, 0);
                            } else if (prefsT == storageT) {
                                copyPrefsToFile(this.prefs, this.fileStore);
                                this.fileStore = this.dirStore.open(name, 0);
                            }
                        } catch (Exception e2) {
                        }
                    } else {
                        long prefsT3 = this.prefs.getLong("t2", 0L);
                        try {
                            long storageT2 = this.fileStore.getLong("t2", 0L);
                            try {
                                // With preferExternal the "t2" stamps decide instead. The side
                                // with the smaller nonzero stamp is copied over the other, and a
                                // zero stamp counts as absent, so the stamped side wins. For
                                // example, prefs t2=100 and file t2=200 copies prefs to the file.
                                // A tie copies prefs to the file.
                                if (prefsT3 < storageT2 && prefsT3 > 0) {
                                    copyPrefsToFile(this.prefs, this.fileStore);
                                    this.fileStore = this.dirStore.open(name, 0);
                                } else if (prefsT3 > storageT2 && storageT2 > 0) {
                                    copyFileToPrefs(this.fileStore, this.prefs);
                                    this.prefs = this.mContext.getSharedPreferences(name, 0);
                                } else if (prefsT3 == 0 && storageT2 > 0) {
                                    copyFileToPrefs(this.fileStore, this.prefs);
                                    this.prefs = this.mContext.getSharedPreferences(name, 0);
                                } else if (storageT2 == 0 && prefsT3 > 0) {
                                    copyPrefsToFile(this.prefs, this.fileStore);
                                    this.fileStore = this.dirStore.open(name, 0);
                                } else if (prefsT3 == storageT2) {
                                    copyPrefsToFile(this.prefs, this.fileStore);
                                    this.fileStore = this.dirStore.open(name, 0);
                                }
                            } catch (Exception e5) {
                            }
                            // storageT changes only if reading the file's "t2" succeeded.
                            // Otherwise it keeps the file's "t".
                            storageT = storageT2;
                        } catch (Exception e6) {
                        }
                        // In this mode the "t2" stamps decide the update below
                        prefsT = prefsT3;
                    }
                } catch (Exception e3) {
                }
            }
        }
        // These are the stamps read before any copy. In the default mode, any mismatch or a first
        // run (both 0) restamps "t2" on both sides with the same time. With preferExternal, this
        // happens only on a first run.
        if (prefsT != storageT || (prefsT == 0 && storageT == 0)) {
            long current = System.currentTimeMillis();
            if (!this.preferExternal || (this.preferExternal && prefsT == 0 && storageT == 0)) {
                if (this.prefs != null) {
                    SharedPreferences.Editor editor = this.prefs.edit();
                    editor.putLong("t2", current);
                    editor.commit();
                }
                try {
                    if (this.fileStore != null) {
                        PrefsFile.Editor dualWrapperEditor = this.fileStore.edit();
                        dualWrapperEditor.putLong("t2", current);
                        dualWrapperEditor.commit();
                    }
                } catch (Exception e4) {
                }
            }
        }
        MethodBeat.o(9803);
    }

    private DirStore openDirStore(String dir) {
        MethodBeat.i(9804);
        File dirDir = ensureExternalDir(dir);
        if (dirDir != null) {
            // This also stores the result in this.dirStore, which commit() relies on when it
            // reopens the file store.
            this.dirStore = new DirStore(dirDir.getAbsolutePath());
            DirStore opened = this.dirStore;
            MethodBeat.o(9804);
            return opened;
        }
        MethodBeat.o(9804);
        return null;
    }

    private File ensureExternalDir(String dirName) {
        MethodBeat.i(9805);
        File rootDir = Environment.getExternalStorageDirectory();
        if (rootDir != null) {
            // The result is "<external root>/<dirName>", created with its parents if it is absent.
            File dir = new File(String.format("%s%s%s", rootDir.getAbsolutePath(), File.separator, dirName));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            MethodBeat.o(9805);
            return dir;
        }
        MethodBeat.o(9805);
        return null;
    }

    private void copyPrefsToFile(SharedPreferences prefs, PrefsFile fileStore) {
        MethodBeat.i(9806);
        PrefsFile.Editor dualWrapperEditor;
        // Both copy helpers clear the target first, so keys missing from the source are removed.
        // Only String, Integer, Long, Float and Boolean values are carried over.
        if (prefs != null && fileStore != null && (dualWrapperEditor = fileStore.edit()) != null) {
            dualWrapperEditor.clear();
            Map<String, ?> all = prefs.getAll();
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    dualWrapperEditor.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    dualWrapperEditor.putInt(key, ((Integer) value).intValue());
                } else if (value instanceof Long) {
                    dualWrapperEditor.putLong(key, ((Long) value).longValue());
                } else if (value instanceof Float) {
                    dualWrapperEditor.putFloat(key, ((Float) value).floatValue());
                } else if (value instanceof Boolean) {
                    dualWrapperEditor.putBoolean(key, ((Boolean) value).booleanValue());
                }
            }
            dualWrapperEditor.commit();
        }
        MethodBeat.o(9806);
    }

    private void copyFileToPrefs(PrefsFile fileStore, SharedPreferences prefs) {
        MethodBeat.i(9807);
        SharedPreferences.Editor editor;
        if (fileStore != null && prefs != null && (editor = prefs.edit()) != null) {
            editor.clear();
            Map<String, ?> all = fileStore.getAll();
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    editor.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, ((Integer) value).intValue());
                } else if (value instanceof Long) {
                    editor.putLong(key, ((Long) value).longValue());
                } else if (value instanceof Float) {
                    editor.putFloat(key, ((Float) value).floatValue());
                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, ((Boolean) value).booleanValue());
                }
            }
            editor.commit();
        }
        MethodBeat.o(9807);
    }

    /**
     * Returns the file store's isSynced() result. When that is false, pending edits are committed
     * first. Returns false when there is no file store.
     */
    private boolean syncFile() {
        MethodBeat.i(9808);
        boolean rel = false;
        if (this.fileStore != null) {
            rel = this.fileStore.isSynced();
            if (!rel) {
                commit();
            }
        }
        MethodBeat.o(9808);
        return rel;
    }

    /**
     * Editors are created once and reused for every later commit. The file editor is created only
     * if storage was writable at construction.
     */
    private void prepareEditors() {
        MethodBeat.i(9809);
        if (this.prefsEditor == null && this.prefs != null) {
            this.prefsEditor = this.prefs.edit();
        }
        if (this.externalWritable && this.fileEditor == null && this.fileStore != null) {
            this.fileEditor = this.fileStore.edit();
        }
        syncFile();
        MethodBeat.o(9809);
    }

    public void putString(String key, String value) {
        MethodBeat.i(9810);
        // Empty keys and the reserved "t" key are ignored, because commit() writes "t" itself.
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {
            prepareEditors();
            if (this.prefsEditor != null) {
                this.prefsEditor.putString(key, value);
            }
            if (this.fileEditor != null) {
                this.fileEditor.putString(key, value);
            }
        }
        MethodBeat.o(9810);
    }

    public void remove(String key) {
        MethodBeat.i(9811);
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {
            prepareEditors();
            if (this.prefsEditor != null) {
                this.prefsEditor.remove(key);
            }
            if (this.fileEditor != null) {
                this.fileEditor.remove(key);
            }
        }
        MethodBeat.o(9811);
    }

    /**
     * Returns false if either the prefs commit or the file commit fails. With no prefs editor,
     * only the file result counts.
     */
    public boolean commit() {
        MethodBeat.i(9812);
        boolean rel = true;
        long current = System.currentTimeMillis();
        if (this.prefsEditor != null) {
            // Only the default mode stamps "t". With preferExternal, the constructor compares "t2"
            // instead.
            if (!this.preferExternal && this.prefs != null) {
                this.prefsEditor.putLong("t", current);
            }
            rel = this.prefsEditor.commit();
        }
        if (this.prefs != null && this.mContext != null) {
            // The instance is fetched again by name so later reads go through the current
            // SharedPreferences instance.
            this.prefs = this.mContext.getSharedPreferences(this.name, 0);
        }
        String state = null;
        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtils.isEmpty(state)) {
            if (state.equals("mounted")) {
                if (this.fileStore != null) {
                    if (this.fileEditor != null && !this.fileEditor.commit()) {
                        rel = false;
                    }
                } else if (!StringUtils.isEmpty(this.dirName)) {
                    DirStore dirStore = openDirStore(this.dirName);
                    if (dirStore != null) {
                        this.fileStore = dirStore.open(this.name, 0);
                        if (!this.preferExternal) {
                            copyPrefsToFile(this.prefs, this.fileStore);
                        } else {
                            copyFileToPrefs(this.fileStore, this.prefs);
                        }
                        this.fileEditor = this.fileStore.edit();
                    }
                }
            }
            // The file store is reopened so that reads after a commit see the file's current
            // contents.
            if ((state.equals("mounted") || (state.equals("mounted_ro") && this.fileStore != null)) && this.dirStore != null) {
                try {
                    this.fileStore = this.dirStore.open(this.name, 0);
                } catch (Exception e2) {
                }
            }
        }
        MethodBeat.o(9812);
        return rel;
    }

    public String getString(String key) {
        MethodBeat.i(9813);
        // This may commit pending edits before reading.
        syncFile();
        if (this.prefs != null) {
            String rel = this.prefs.getString(key, "");
            // An empty value in prefs is treated as missing and falls back to the file. The result
            // is "" when neither side has a value.
            if (!StringUtils.isEmpty(rel)) {
                MethodBeat.o(9813);
                return rel;
            }
        }
        if (this.fileStore != null) {
            String rel = this.fileStore.getString(key, "");
            MethodBeat.o(9813);
            return rel;
        }
        MethodBeat.o(9813);
        return "";
    }
}
