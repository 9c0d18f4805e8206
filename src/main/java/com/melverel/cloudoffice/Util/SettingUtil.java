package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

/**
 * Process-wide holder for per-account settings in the "setting" preferences file.
 */
public class SettingUtil {

    public static String PREFS_NAME = "setting";
    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Held in memory only, never persisted, unlike the stored session id.
     */
    private String cachedSessionId;

    /**
     * Volatile so the double-checked lazy creation publishes a fully built instance.
     */
    private static volatile SettingUtil instance;

    public static SettingUtil getInstance() {
        if (instance == null) {
            synchronized (SettingUtil.class){
                if (instance == null) {
                    instance = new SettingUtil();
                }
            }
        }
        return instance;
    }

    private SettingUtil() {
        // Uses the application context, so the singleton holds no activity.
        context = YYWCloudOfficeApplication.getInstance();
        prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // One shared editor is reused for every write. Each setter commits synchronously on the
        // calling thread.
        editor = prefs.edit();
    }

    public int getKeyboardHeight() {
        // Default height is 240dp converted to pixels for this device.
        return prefs.getInt(buildPrefKey("keyboard_height"),
                Utils.dp2px(context, 240f));
    }

    public void setKeyboardHeight(int keyboardHeight) {
        editor.putInt(buildPrefKey("keyboard_height"), keyboardHeight).commit();
    }

    // keys are stored per account
    private String buildPrefKey(String spKey){
        // Prefixes the current account's user id, for example "42_notice". It needs a logged-in
        // account at call time; reads after an account switch see that account's values.
        return YYWCloudOfficeApplication.getInstance().getAccount().getUserId() + "_" + spKey;
    }

    public void setNotice(boolean isNotice) {
        editor.putBoolean(buildPrefKey("notice"), isNotice).commit();
    }

    public boolean isNotice() {
        return prefs.getBoolean(buildPrefKey("notice"), true);
    }

    public void setNewMsgNotice(boolean isNotice) {
        editor.putBoolean(buildPrefKey("new_msg_notice"), isNotice).commit();
    }

    public boolean isNewMsgNotice() {
        return prefs.getBoolean(buildPrefKey("new_msg_notice"), true);
    }

    public void setVibration(boolean isVibration) {
        editor.putBoolean(buildPrefKey("vibration"), isVibration).commit();
    }

    public boolean isVibration() {
        return prefs.getBoolean(buildPrefKey("vibration"), false);
    }

    public boolean isVoice() {
        return prefs.getBoolean(buildPrefKey("voice"), true);
    }

    public void setVoice(boolean isVoice) {
        editor.putBoolean(buildPrefKey("voice"), isVoice).commit();
    }

    public void setSpeaker(boolean isSpeakerOn) {
        editor.putBoolean(buildPrefKey("speaker"), isSpeakerOn).commit();
    }

    public boolean isSpeaker() {
        return prefs.getBoolean(buildPrefKey("speaker"), true);
    }

    public String getCachedSessionId() {
        return cachedSessionId;
    }

    public void setCachedSessionId(String cachedSessionId) {
        this.cachedSessionId = cachedSessionId;
    }

    public void setNoDisturb(boolean isNoDisturb) {
        editor.putBoolean(buildPrefKey("no_disturb"), isNoDisturb).commit();
    }

    public boolean isNoDisturb() {
        return prefs.getBoolean(buildPrefKey("no_disturb"), false);
    }

    public void setSessionId(String sessionId){
        editor.putString(buildPrefKey("session_id"),sessionId).commit();
    }

    public String getSessionId(){
        // Empty string when nothing is stored for this account.
        return prefs.getString(buildPrefKey("session_id"),"");
    }

    public void setServerAddress(String address){
        editor.putString(buildPrefKey("server_address"), address).commit();
    }

    public String getServerAddress(){
        return prefs.getString(buildPrefKey("server_address"),"");
    }

    public boolean isVibrateEnabled() {
        return isVibration();
    }

    public boolean isSoundEnabled() {
        return isVoice();
    }

    public boolean isMessageNotifyEnabled() {
        return isNewMsgNotice();
    }

    public void setServer(String address) {
        setServerAddress(address);
    }
}
