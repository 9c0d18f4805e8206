package com.melverel.cloudoffice.Util.config;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Plain string store with caller-supplied keys.
 */
public class KeyValuePrefs extends PreferenceStore {
    public KeyValuePrefs(String namespace) {
        super(namespace);
    }

    public void putValue(String key, String value) {
        MethodBeat.i(90298);
        editor.putString(key, value).apply();
        MethodBeat.o(90298);
    }

    public String hasAccount(String key) {
        MethodBeat.i(90299);
        // Missing keys read as an empty string, not null.
        String value = prefs.getString(key, "");
        MethodBeat.o(90299);
        return value;
    }
}
