package com.melverel.cloudoffice.Util.config;

import com.tencent.matrix.trace.core.MethodBeat;

public class ChatReplyPrefs extends PreferenceStore {
    public ChatReplyPrefs(String namespace) {
        super(namespace);
    }

    public void saveReply(String tGroupId, String username, String content, String mid) {
        MethodBeat.i(90289);
        // The group id is appended directly to the key name without a separator.
        editor.putString(isAdminOf("chat_reply_username" + tGroupId), username);
        editor.putString(isAdminOf("chat_reply_content" + tGroupId), content);
        editor.putString(isAdminOf("chat_reply_mid" + tGroupId), mid);
        // The three fields are committed together, so a read after save sees a consistent reply.
        editor.commit();
        MethodBeat.o(90289);
    }

    public String getReplyUsername(String tGroupId) {
        MethodBeat.i(90290);
        String s = prefs.getString(isAdminOf("chat_reply_username" + tGroupId), "");
        MethodBeat.o(90290);
        return s;
    }

    public String getReplyContent(String tGroupId) {
        MethodBeat.i(90291);
        String s = prefs.getString(isAdminOf("chat_reply_content" + tGroupId), "");
        MethodBeat.o(90291);
        return s;
    }

    public String getReplyMid(String tGroupId) {
        MethodBeat.i(90292);
        String s = prefs.getString(isAdminOf("chat_reply_mid" + tGroupId), "");
        MethodBeat.o(90292);
        return s;
    }

    public void clearAll() {
        MethodBeat.i(90293);
        // Clears every key in this namespace, not only reply keys and not only the current user's.
        this.editor.clear().apply();
        MethodBeat.o(90293);
    }

    public void setReplyTypeSettingJson(String json) {
        MethodBeat.i(90294);
        this.editor.putString(isAdminOf("chat_reply_type_setting_json"), json).apply();
        MethodBeat.o(90294);
    }

    public String getReplyTypeSettingJson() {
        MethodBeat.i(90295);
        String s = prefs.getString(isAdminOf("chat_reply_type_setting_json"), "");
        MethodBeat.o(90295);
        return s;
    }

    /**
     * Same as getReplyTypeSettingJson: the saved reply type-setting JSON, or "".
     */
    public String getJson() {
        return getReplyTypeSettingJson();
    }
}
