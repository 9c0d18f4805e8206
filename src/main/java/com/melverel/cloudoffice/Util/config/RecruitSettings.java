package com.melverel.cloudoffice.Util.config;

public class RecruitSettings extends PreferenceStore {
    public RecruitSettings(String settingsNamespace) {
        super(settingsNamespace);
    }

    public void saveReplyContent(String gid, String uid, String text) {
        // The key embeds gid and the second id, so saving and reading must pass the same pair in
        // the same order.
        editor.putString(isAdminOf("recruit_reply_content_key_" + gid + "_" + uid), text);
        editor.commit();
    }

    public String getReplyContent(String gid, String mid) {
        return prefs.getString(isAdminOf("recruit_reply_content_key_" + gid + "_" + mid), "");
    }
}
