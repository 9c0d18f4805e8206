/*
 * Stand-in for Tray's TrayPreferences (net.grandcentrix.tray.TrayPreferences), which no registry serves.
 * A versioned preferences module kept in a private SharedPreferences file ("tray_<module>"), values stored
 * as text. onCreate runs when the module is first created, onUpgrade/onDowngrade when its version changes.
 */
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.OnTrayPreferenceChangeListener;
import net.grandcentrix.tray.core.SharedPreferencesImport;
import net.grandcentrix.tray.core.TrayItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Each module lives in a private SharedPreferences file here, unlike Tray, which keeps modules in
 * a database behind its ContentProvider so that all of the app's processes share the same data.
 */
public class TrayPreferences {

    private static final String VERSION_KEY = "__tray_version__";

    private final Context mContext;
    private final String mModule;
    private final SharedPreferences mStorage;
    private final Map<OnTrayPreferenceChangeListener, SharedPreferences.OnSharedPreferenceChangeListener> mListeners =
            new HashMap<>();

    public TrayPreferences(Context context, String module, int version) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mModule = module;
        mStorage = mContext.getSharedPreferences("tray_" + module, Context.MODE_PRIVATE);
        int oldVersion = mStorage.getInt(VERSION_KEY, 0);
        if (oldVersion != version) {
            if (oldVersion == 0) {
                onCreate(version);
            } else if (oldVersion < version) {
                onUpgrade(oldVersion, version);
            } else {
                onDowngrade(oldVersion, version);
            }
            mStorage.edit().putInt(VERSION_KEY, version).apply();
        }
    }

    protected void onCreate(int initialVersion) {
    }

    protected void onUpgrade(int oldVersion, int newVersion) {
    }

    protected void onDowngrade(int oldVersion, int newVersion) {
        throw new IllegalStateException("Can't downgrade " + mModule + " from version " + oldVersion + " to " + newVersion);
    }

    public Context getContext() {
        return mContext;
    }

    public void migrate(SharedPreferencesImport... migrations) {
        for (SharedPreferencesImport migration : migrations) {
            if (!migration.shouldMigrate()) {
                continue;
            }
            String data = migration.getData();
            if (data != null) {
                mStorage.edit().putString(migration.getTrayKey(), data).commit();
            }
            migration.onPostMigrate();
        }
    }

    public boolean put(String key, String value) {
        return mStorage.edit().putString(key, value).commit();
    }

    public boolean put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public String getString(String key, String defaultValue) {
        Object value = mStorage.getAll().get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public int getInt(String key, int defaultValue) {
        String value = getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public float getFloat(String key, float defaultValue) {
        String value = getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean remove(String key) {
        return mStorage.edit().remove(key).commit();
    }

    public void registerOnTrayPreferenceChangeListener(final OnTrayPreferenceChangeListener listener) {
        if (listener == null) {
            return;
        }
        SharedPreferences.OnSharedPreferenceChangeListener wrapper = (prefs, key) -> {
            if (key == null || VERSION_KEY.equals(key)) {
                return;
            }
            listener.onTrayPreferenceChanged(Collections.singletonList(
                    new TrayItem(mModule, key, null, getString(key, null))));
        };
        synchronized (mListeners) {
            mListeners.put(listener, wrapper);
        }
        // This listener hears only writes made in this process, one item per key. Tray watches its
        // ContentProvider instead, so writes from the app's other processes reach the listener
        // too.
        mStorage.registerOnSharedPreferenceChangeListener(wrapper);
    }
}
