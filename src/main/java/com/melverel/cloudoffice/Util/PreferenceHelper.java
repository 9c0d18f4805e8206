/*
 * Returns the app's named SharedPreferences files, opened in private mode, through one shared
 * instance; getPreference and getPrefs give the same result as getPreferences.
 */
package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

/**
 * Hands out the app's SharedPreferences files by name (private mode).
 */
public class PreferenceHelper {
    private static final PreferenceHelper INSTANCE = new PreferenceHelper();

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getPreferences(String name) {
        // Uses the application context, so the result does not depend on any activity; the same
        // name always gives the same file.
        return YYWCloudOfficeApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreference(String name) {
        return getPreferences(name);
    }

    public SharedPreferences getPrefs(String name) {
        return getPreferences(name);
    }
}
