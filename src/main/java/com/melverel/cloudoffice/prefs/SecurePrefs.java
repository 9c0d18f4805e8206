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

    /**
     * The secure flag is the fingerprint lock, the second protection beside the pattern token.
     */
    public static boolean getSecureFlag() {
        return isFingerprintEnabled();
    }

    public static void setSecureFlag(boolean flag) {
        setFingerprintEnabled(flag);
    }

    public static boolean isLockLineHidden() {
        return SettingManager.getInstance().getLockSettings().isHideLockLine();
    }

    public static void setLockLineHidden(boolean hidden) {
        SettingManager.getInstance().getLockSettings().setHideLockLine(hidden);
    }

    /**
     * Whether wrong pattern tries have been counted and their message is to be shown.
     */
    public static boolean getErrorCountFlag() {
        return SettingManager.getInstance().getLockSettings().isShowGestureLockError();
    }

    public static void setErrorCountFlag(boolean flag) {
        SettingManager.getInstance().getLockSettings().setShowGestureLockError(flag);
    }

    /**
     * Unlocking the pattern lock with a fingerprint.
     */
    public static boolean isFingerprintUnlockEnabled() {
        return SettingManager.getInstance().getLockSettings().isFingerprintUnlockEnabled();
    }

    public static void setFingerprintUnlockEnabled(boolean enabled) {
        SettingManager.getInstance().getLockSettings().setFingerprintUnlockEnabled(enabled);
    }

    public static boolean getSecureFlagC() {
        return isFingerprintUnlockEnabled();
    }

    public static void setSecureFlagC(boolean enabled) {
        setFingerprintUnlockEnabled(enabled);
    }

    /**
     * 指纹代替安全密钥（safe_finger_state）
     */
    public static boolean getSecureFlagD() {
        return SettingManager.getInstance().getLockSettings().isSafeFingerState();
    }
}
