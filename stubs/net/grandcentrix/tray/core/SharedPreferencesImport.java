/*
 * Stand-in for Tray's SharedPreferencesImport (net.grandcentrix.tray.core), which no registry serves: moves
 * one entry of a SharedPreferences file into a TrayPreferences module (under trayKey, or under the same key
 * when trayKey is null) and removes it from the SharedPreferences file.
 */
package net.grandcentrix.tray.core;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesImport {

    private final SharedPreferences mPreferences;
    private final String mSharedPrefsKey;
    private final String mTrayKey;

    public SharedPreferencesImport(Context context, String sharedPrefsName, String sharedPrefsKey, String trayKey) {
        mPreferences = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
        mSharedPrefsKey = sharedPrefsKey;
        mTrayKey = trayKey != null ? trayKey : sharedPrefsKey;
    }

    public boolean shouldMigrate() {
        return mPreferences.contains(mSharedPrefsKey);
    }

    public String getTrayKey() {
        return mTrayKey;
    }

    /** The value to import, as text. */
    public String getData() {
        Object value = mPreferences.getAll().get(mSharedPrefsKey);
        return value == null ? null : String.valueOf(value);
    }

    public void onPostMigrate() {
        mPreferences.edit().remove(mSharedPrefsKey).apply();
    }
}
