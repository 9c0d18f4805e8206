/*
 * A single shared AccountSettings owns a SafeKeyStore that keeps a token in memory and, on save,
 * writes it to the "safe_key_store" preferences under "token_" followed by the session uid.
 */
package com.melverel.cloudoffice.Util.settings;

import android.content.SharedPreferences;

import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.PreferenceHelper;

/**
 * 当前账号的设置：安全密钥的口令按账号保存
 */
public class AccountSettings {
    private static final AccountSettings INSTANCE = new AccountSettings();

    private final SafeKeyStore safeKeyStore = new SafeKeyStore();

    public static AccountSettings getInstance() {
        return INSTANCE;
    }

    public SafeKeyStore getSafeKeyStore() {
        return safeKeyStore;
    }

    /**
     * setToken 只改内存中的值，save 才写入当前账号的存储
     */
    public static class SafeKeyStore {
        private String token;

        private SharedPreferences prefs() {
            return PreferenceHelper.getInstance().getPreferences("safe_key_store");
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * The uid is read when save runs, not when setToken runs, so the token lands under
         * whichever account is current at save time.
         */
        public void save() {
            prefs().edit().putString("token_" + AccountUtil.getSessionUid(), token).apply();
        }
    }
}
