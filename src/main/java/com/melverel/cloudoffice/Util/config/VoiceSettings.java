package com.melverel.cloudoffice.Util.config;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

public class VoiceSettings extends PreferenceStore {

    public VoiceSettings(String settingsNamespace) {
        super(settingsNamespace);
    }

    public void setVoiceOpen(String formatKey,boolean voiceOpen){
        // The key includes the current account name, so each user keeps their own flag. This call
        // needs a logged-in current user.
        editor.putBoolean(buildScopedKey("voice_open_key",formatKey, YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName()), voiceOpen).commit();
    }

    public boolean isVoiceOpen(String formatKey) {
        return prefs.getBoolean(buildScopedKey("voice_open_key",formatKey,YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName()), false);
    }

    // Key layout: [uid_][formatKey_]key
    @Override
    String buildScopedKey(String key, String formatKey, String uid) {
        StringBuilder resultKey = new StringBuilder();
        if ( uid != null)
            resultKey.append(uid).append("_");
        if ( formatKey != null)
            resultKey.append(formatKey).append("_");
        resultKey.append(key);
        return resultKey.toString();
    }
}
