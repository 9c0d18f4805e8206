package com.melverel.cloudoffice.Util.config;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Diary token, the time it was saved and the secret-key flag, stored under fixed keys.
 */
public class DiaryPrefs extends PreferenceStore {
    public DiaryPrefs(String namespace) {
        super(namespace);
    }

    public String getInstance() {
        MethodBeat.i(90300);
        // An empty string means no token has been stored.
        String token = prefs.getString("diary_token", "");
        MethodBeat.o(90300);
        return token;
    }

    public void hasAccount(String token) {
        MethodBeat.i(90301);
        editor.putString("diary_token", token).commit();
        MethodBeat.o(90301);
    }

    public void getCurrentUid() {
        MethodBeat.i(90302);
        // Stores the current wall-clock time in milliseconds as the token's save time.
        editor.putLong("diary_token_life", System.currentTimeMillis()).commit();
        MethodBeat.o(90302);
    }

    public boolean getCurrentUserName() {
        MethodBeat.i(90303);
        // Defaults to true, so a secret key is required until the flag is cleared.
        boolean needSecretKey = prefs.getBoolean("need_secret_key", true);
        MethodBeat.o(90303);
        return needSecretKey;
    }

    public void setNeedSecretKey(boolean b) {
        MethodBeat.i(90304);
        editor.putBoolean("need_secret_key", b);
        editor.apply();
        MethodBeat.o(90304);
    }

    /** The stored diary token. */
    public String getToken() {
        return getInstance();
    }

    /** The diary pages send the token as their cookie. */
    public String getCookie() {
        return getInstance();
    }

    public boolean isPasswdRequired() {
        return getCurrentUserName();
    }

    /** Stages the validated secret key as the diary token; save() writes it. */
    public void setSecretKey(String key) {
        editor.putString("diary_token", key);
    }

    /** Writes the staged token together with its save time. */
    public void save() {
        getCurrentUid();
    }

    public void setSecretKeyUpdated(boolean updated) {
        editor.putBoolean("secret_key_updated", updated).commit();
    }
}
