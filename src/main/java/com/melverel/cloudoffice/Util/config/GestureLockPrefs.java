package com.melverel.cloudoffice.Util.config;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Gesture lock settings; pwd, unlock state and finger state are scoped through isAdminOf, while
 * the line, error count and error display flags are shared across scopes.
 */
public class GestureLockPrefs extends PreferenceStore {
    public GestureLockPrefs(String str) {
        super(str);
    }

    public void setHideLockLine(boolean z) {
        MethodBeat.i(90234);
        this.editor.putBoolean("hide_lock_line", z).commit();
        MethodBeat.o(90234);
    }

    public boolean isHideLockLine() {
        MethodBeat.i(90235);
        boolean z = this.prefs.getBoolean("hide_lock_line", false);
        MethodBeat.o(90235);
        return z;
    }

    /**
     * The value is written exactly as given; getPassword returns an empty string when none is set.
     */
    public void setPassword(String str) {
        MethodBeat.i(90236);
        this.editor.putString(isAdminOf("pwd"), str).commit();
        MethodBeat.o(90236);
    }

    public String getPassword() {
        MethodBeat.i(90237);
        String string = this.prefs.getString(isAdminOf("pwd"), "");
        MethodBeat.o(90237);
        return string;
    }

    public void setUnlockState(boolean z) {
        MethodBeat.i(90238);
        this.editor.putBoolean(isAdminOf("unlock_state"), z).commit();
        MethodBeat.o(90238);
    }

    public boolean isUnlockState() {
        MethodBeat.i(90239);
        boolean z = this.prefs.getBoolean(isAdminOf("unlock_state"), false);
        MethodBeat.o(90239);
        return z;
    }

    public void setSafeFingerState(boolean z) {
        MethodBeat.i(90240);
        this.editor.putBoolean(isAdminOf("safe_finger_state"), z).commit();
        MethodBeat.o(90240);
    }

    public boolean isSafeFingerState() {
        MethodBeat.i(90241);
        boolean z = this.prefs.getBoolean(isAdminOf("safe_finger_state"), false);
        MethodBeat.o(90241);
        return z;
    }

    /**
     * Uses apply, so the write is asynchronous, unlike the commit calls used by the other setters
     * here.
     */
    public void setGestureLockErrorCount(int i) {
        MethodBeat.i(90242);
        this.editor.putInt("gesture_lock_error_count", i).apply();
        MethodBeat.o(90242);
    }

    public int getGestureLockErrorCount() {
        MethodBeat.i(90243);
        int i = this.prefs.getInt("gesture_lock_error_count", 0);
        MethodBeat.o(90243);
        return i;
    }

    public void setShowGestureLockError(boolean z) {
        MethodBeat.i(90244);
        this.editor.putBoolean("is_show_gesture_lock_error", z).commit();
        MethodBeat.o(90244);
    }

    public boolean isShowGestureLockError() {
        MethodBeat.i(90245);
        boolean z = this.prefs.getBoolean("is_show_gesture_lock_error", false);
        MethodBeat.o(90245);
        return z;
    }

    public void setSecureToken(String token) {
        this.editor.putString(isAdminOf("secure_token"), token).commit();
    }

    /**
     * Never null: an empty string when no token is stored.
     */
    public String getSecureToken() {
        return this.prefs.getString(isAdminOf("secure_token"), "");
    }

    public void setLockEnabled(boolean enabled) {
        this.editor.putBoolean(isAdminOf("lock_enabled"), enabled).commit();
    }

    public boolean isLockEnabled() {
        return this.prefs.getBoolean(isAdminOf("lock_enabled"), false);
    }

    /**
     * The pattern line is visible unless hide_lock_line is set.
     */
    public void setPatternVisible(boolean visible) {
        setHideLockLine(!visible);
    }

    public boolean isPatternVisible() {
        return !isHideLockLine();
    }

    public void setVibrateEnabled(boolean enabled) {
        this.editor.putBoolean(isAdminOf("lock_vibrate"), enabled).commit();
    }

    public boolean isVibrateEnabled() {
        return this.prefs.getBoolean(isAdminOf("lock_vibrate"), true);
    }

    public void setSecureCount(int count) {
        this.editor.putInt(isAdminOf("secure_count"), count).commit();
    }

    public int getSecureCount() {
        return this.prefs.getInt(isAdminOf("secure_count"), 0);
    }

    /**
     * Same entry as the safe finger state.
     */
    public void setFingerprintEnabled(boolean enabled) {
        setSafeFingerState(enabled);
    }

    public boolean isFingerprintEnabled() {
        return isSafeFingerState();
    }

    public void setFingerprintUnlockEnabled(boolean enabled) {
        this.editor.putBoolean(isAdminOf("fingerprint_unlock"), enabled).commit();
    }

    public boolean isFingerprintUnlockEnabled() {
        return this.prefs.getBoolean(isAdminOf("fingerprint_unlock"), false);
    }
}
