package com.melverel.cloudoffice.prefs;

import android.text.TextUtils;

import com.melverel.cloudoffice.Util.DesCipher;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 安全Preferences存取辅助类
 */

public class SecurePrefs {


    /**
     * A null or empty token is stored as it is. Any other token is DES-encrypted into a hex string
     * before it is written.
     */
    public static void saveSecureToken(String token) {
        try {
            if (!TextUtils.isEmpty(token)) {
                DesCipher des = new DesCipher();
                token = des.encryptToHex(token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SettingManager.getInstance().getLockSettings().setSecureToken(token);
    }

    /**
     * Decrypts the stored hex string. An empty stored value is returned unchanged.
     */
    public static String getSecureToken() {
        String secureToken = SettingManager.getInstance().getLockSettings().getSecureToken();
        // Calls isEmpty() directly, so the lock settings must return a non-null string here.
        if (!secureToken.isEmpty()) {
            try {
                DesCipher des = new DesCipher();
                secureToken = des.decryptFromHex(secureToken);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return secureToken;
    }

    /**
     * Checks only that something is stored. It does not decrypt the value.
     */
    public static boolean hasSecureToken() {
        return !TextUtils.isEmpty(SettingManager.getInstance().getLockSettings().getSecureToken());
    }


    /**
     * 是否开了指纹解锁，与手势密码同为应用锁
     */
    public static boolean hasSecureFlag() {
        return isFingerprintEnabled();
    }

    public static void setLockEnabled(boolean flag) {
        SettingManager.getInstance().getLockSettings().setLockEnabled(flag);
    }

    public static boolean isLockEnabled() {
        return SettingManager.getInstance().getLockSettings().isLockEnabled();
    }

    public static void setPatternVisible(boolean flag) {
        SettingManager.getInstance().getLockSettings().setPatternVisible(flag);
    }

    public static boolean isPatternVisible() {
        return SettingManager.getInstance().getLockSettings().isPatternVisible();
    }

    public static void setVibrateEnabled(boolean flag) {
        SettingManager.getInstance().getLockSettings().setVibrateEnabled(flag);
    }

    public static boolean isVibrateEnabled() {
        return SettingManager.getInstance().getLockSettings().isVibrateEnabled();
    }


    /**
     * Passes the count through unchanged. No range is enforced here.
     */
    public static void setSecureCount(int count) {
        SettingManager.getInstance().getLockSettings().setSecureCount(count);
    }

    public static int getSecureCount() {
        return SettingManager.getInstance().getLockSettings().getSecureCount();
    }

    public static void setFingerprintEnabled(boolean flag) {
        SettingManager.getInstance().getLockSettings().setFingerprintEnabled(flag);
    }

    public static boolean isFingerprintEnabled() {
        return SettingManager.getInstance().getLockSettings().isFingerprintEnabled();
    }

}
