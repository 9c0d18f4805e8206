package com.melverel.cloudoffice.Util.config;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.Logger;

public class ChatPrefs extends PreferenceStore {
    private int typeMode = 0;
    private String currentTag;


    public ChatPrefs(String namespace) {
        super(namespace);
    }

    public void setSpeakerOn(boolean speakerOn) {
        MethodBeat.i(90110);
        editor.putBoolean(isAdminOf("speaker"), speakerOn).commit();
        MethodBeat.o(90110);
    }

    public boolean isSpeakerOn() {
        MethodBeat.i(90111);
        boolean speakerOn = prefs.getBoolean(isAdminOf("speaker"), true);
        MethodBeat.o(90111);
        return speakerOn;
    }

    public void setChatTypeMode(int typeMode) {
        MethodBeat.i(90112);
        editor.putInt(isAdminOf("chat_type_mode"), typeMode).commit();
        MethodBeat.o(90112);
    }

    public int getChatTypeMode() {
        MethodBeat.i(90113);
        int chatTypeMode = prefs.getInt(isAdminOf("chat_type_mode"), 0);
        MethodBeat.o(90113);
        return chatTypeMode;
    }

    public void setChatViewTypeMode(int typeMode) {
        MethodBeat.i(90114);
        editor.putInt(isAdminOf("chat_view_type_mode"), typeMode).commit();
        MethodBeat.o(90114);
    }

    public int getChatViewTypeMode() {
        MethodBeat.i(90115);
        int chatTypeMode = prefs.getInt(isAdminOf("chat_view_type_mode"), 0);
        MethodBeat.o(90115);
        return chatTypeMode;
    }


    public void setRecruitTypeMode(int typeMode) {
        MethodBeat.i(90116);
        editor.putInt(isAdminOf("chat_view_recruit_type_mode"), typeMode).commit();
        MethodBeat.o(90116);
    }

    public int getRecruitTypeMode() {
        MethodBeat.i(90117);
        int recruitTypeMode = prefs.getInt(isAdminOf("chat_view_recruit_type_mode"), 0);
        MethodBeat.o(90117);
        return recruitTypeMode;
    }

    /**
     * combines the chat type mode and the view type mode into one value (0..5)
     */
    public int getCombinedTypeMode() {
        MethodBeat.i(90118);
        int chatTypeMode = getChatTypeMode();
        int viewTypeMode = getChatViewTypeMode();
        int combinedTypeMode = 0;

        // Maps chat type 0..2 to even values 0, 2, 4 when the view type is 0, and to odd values 1,
        // 3, 5 otherwise; unknown chat types give 0.
        if (viewTypeMode == 0) {
            switch (chatTypeMode) {
                case 1:
                    combinedTypeMode = 2;
                    break;
                case 2:
                    combinedTypeMode = 4;
                    break;
            }
        } else {
            switch (chatTypeMode) {
                case 0:
                    combinedTypeMode = 1;
                    break;
                case 1:
                    combinedTypeMode = 3;
                    break;
                case 2:
                    combinedTypeMode = 5;
                    break;
            }
        }
        MethodBeat.o(90118);
        return combinedTypeMode;
    }

    public String getCurrentTag() {
        return currentTag;
    }

    /**
     * store latest tag in memory.
     *
     * @param currentTag tag to keep
     */
    public void setCurrentTag(String currentTag) {
        // Held only in memory; it is lost when the instance is recreated.
        this.currentTag = currentTag;
    }

    public void setLastTgroupsUpdateTime(long val) {
        MethodBeat.i(90119);
        editor.putLong(isAdminOf("last_tgroups_update_time"), val).commit();
        MethodBeat.o(90119);
    }

    public void setMsgFold(boolean fold) {
        MethodBeat.i(90120);
        editor.putBoolean(isAdminOf("msg_fold"), fold).commit();
        MethodBeat.o(90120);
    }

    public boolean isMsgFold() {
        MethodBeat.i(90121);
        boolean msgFold = prefs.getBoolean(isAdminOf("msg_fold"), false);
        MethodBeat.o(90121);
        return msgFold;
    }

    public void setRecruitFold(boolean fold) {
        MethodBeat.i(90122);
        editor.putBoolean(isAdminOf("recruit_fold"), fold).commit();
        MethodBeat.o(90122);
    }

    public boolean isRecruitFold() {
        MethodBeat.i(90123);
        boolean msgFold = prefs.getBoolean(isAdminOf("recruit_fold"), true);
        MethodBeat.o(90123);
        return msgFold;
    }

    public boolean isRecentContactFirstHide() {
        MethodBeat.i(90124);
        boolean firstUseRecentContactsHideMode = prefs.getBoolean(this.isAdminOf("recent_contact_first_hide"), true);
        MethodBeat.o(90124);
        return firstUseRecentContactsHideMode;
    }

    public void setRecentContactFirstHide(boolean first) {
        MethodBeat.i(90125);
        Logger.debug("hide mode setFirstUseRecentContactsHideMode first=" + first);
        editor.putBoolean(isAdminOf("recent_contact_first_hide"), first).commit();
        MethodBeat.o(90125);
    }

    public boolean isContactGroupManageFirstUse() {
        MethodBeat.i(90126);
        boolean isFirst = this.prefs.getBoolean(this.isAdminOf("contact_group_manage_first_use"), true);
        MethodBeat.o(90126);
        return isFirst;
    }

    public void setContactGroupManageFirstUse(boolean isFirst) {
        MethodBeat.i(90127);
        this.editor.putBoolean(this.isAdminOf("contact_group_manage_first_use"), isFirst).commit();
        MethodBeat.o(90127);
    }

    public void setPushSyncId(String val) {
        MethodBeat.i(90128);
        editor.putString(isAdminOf("push_sync_id"), val).commit();
        MethodBeat.o(90128);
    }

    public String getPushSyncId() {
        MethodBeat.i(90129);
        // Defaults to "0" rather than empty when no sync id has been stored.
        String syncId = prefs.getString(isAdminOf("push_sync_id"), "0");
        MethodBeat.o(90129);
        return syncId;
    }

    /**
     * Path of the picture last taken with the camera in a chat, until it is sent.
     */
    public void setCameraImagePath(String path) {
        editor.putString(isAdminOf("camera_image_path"), path).commit();
    }

    public String getCameraImagePath() {
        return prefs.getString(isAdminOf("camera_image_path"), "");
    }

    public void setHideModeTag(String tag) {
        MethodBeat.i(90130);
        // Not user scoped, so all accounts in this namespace share one hide mode tag.
        this.editor.putString("hide_mode_tag", tag).commit();
        MethodBeat.o(90130);
    }

    public String getHideModeTag() {
        MethodBeat.i(90131);
        String hideModeTag = this.prefs.getString("hide_mode_tag", "");
        MethodBeat.o(90131);
        return hideModeTag;
    }

    public void setRecentContactsItemHeight(int type, float defaultValue) {
        MethodBeat.i(90132);
        editor.putFloat(isAdminOf("recent_contacts_item_height_" + type), defaultValue).commit();
        MethodBeat.o(90132);
    }

    /**
     * 不判断为0的情况
     *
     * @return 存的高度, 没存储过的话会为0
     */
    public float getRecentContactsItemHeight(int type) {
        MethodBeat.i(90133);
        float height = prefs.getFloat(isAdminOf("recent_contacts_item_height_" + type), 0f);
        MethodBeat.o(90133);
        return height;
    }

    /**
     * In-memory only and separate from the persisted chat type mode; returns the value just set.
     */
    public int setTypeMode(int val) {
        typeMode = val;
        return typeMode;
    }

    public int getTypeMode() {
        return typeMode;
    }

    public void setReadReceiptEnabled(boolean enabled) {
        MethodBeat.i(90134);
        this.editor.putBoolean(this.isAdminOf("chat_read_receipt"), enabled).commit();
        MethodBeat.o(90134);
    }

    public boolean isReadReceiptEnabled() {
        MethodBeat.i(90135);
        boolean readReceipt = this.prefs.getBoolean(isAdminOf("chat_read_receipt"), true);
        MethodBeat.o(90135);
        return readReceipt;
    }

    public void setChatVoiceTxt(boolean enabled) {
        MethodBeat.i(90136);
        this.editor.putBoolean(this.isAdminOf("chat_voict_txt"), enabled).commit();
        MethodBeat.o(90136);
    }

    public boolean isChatVoiceTxt() {
        MethodBeat.i(90137);
        boolean isVoiceToTxt = this.prefs.getBoolean(isAdminOf("chat_voict_txt"), false);
        MethodBeat.o(90137);
        return isVoiceToTxt;
    }

    public void setChatAutoTypeOption(int option) {
        MethodBeat.i(90138);
        this.editor.putInt(this.isAdminOf("chat_auto_type_option"), option).commit();
        MethodBeat.o(90138);
    }

    public int getChatAutoTypeOption() {
        MethodBeat.i(90139);
        int option = this.prefs.getInt(this.isAdminOf("chat_auto_type_option"), 1);
        MethodBeat.o(90139);
        return option;
    }

    public int getChatAutoTypeSwitch() {
        MethodBeat.i(90140);
        int switchMode = prefs.getInt(this.isAdminOf("chat_auto_type_switch"), 0);
        MethodBeat.o(90140);
        return switchMode;
    }

    public void setChatAutoTypeSwitch(int autoTypeMode) {
        MethodBeat.i(90141);
        editor.putInt(this.isAdminOf("chat_auto_type_switch"), autoTypeMode).commit();
        MethodBeat.o(90141);
    }

    private String buildHistoryProgressKey(String tId, String tag) {
        MethodBeat.i(90142);
        // The key joins the thread id and tag with underscores, e.g. "chat_history_progress_t1_a".
        String s = isAdminOf("chat_history_progress_" + tId + "_" + tag);
        MethodBeat.o(90142);
        return s;
    }

    public void setChatHistoryProgress(String tId, String tag, int time) {
        MethodBeat.i(90143);
        // Written with apply, so the write reaches disk asynchronously while reads see it at once.
        this.editor.putInt(buildHistoryProgressKey(tId, tag), time).apply();
        MethodBeat.o(90143);
    }

    public int getChatHistoryProgress(String tId, String tag) {
        MethodBeat.i(90144);
        int p = this.prefs.getInt(buildHistoryProgressKey(tId, tag), 0);
        MethodBeat.o(90144);
        return p;
    }

    public void setLastAtTime(long atTime) {
        MethodBeat.i(90145);
        this.editor.putLong(isAdminOf("last_at_time"), atTime).apply();
        MethodBeat.o(90145);
    }

    public long getLastAtTime() {
        MethodBeat.i(90146);
        long resultAtTime = this.prefs.getLong(isAdminOf("last_at_time"), 0);
        MethodBeat.o(90146);
        return resultAtTime;
    }

    public boolean isScreenShotListenEnabled() {
        return prefs.getBoolean(isAdminOf("screenshot_listen"), true);
    }

    public boolean isHideModeEnabled() {
        return prefs.getBoolean(isAdminOf("hide_mode"), false);
    }

    public String getUserId() {
        return com.melverel.cloudoffice.Util.AccountUtil.getCurrentUid();
    }

    public int getRole() {
        return prefs.getInt(isAdminOf("role"), 0);
    }

    public String getSecretKey() {
        return prefs.getString(isAdminOf("secret_key"), "");
    }

    public void setSecretKey(String value) {
        editor.putString(isAdminOf("secret_key"), value).apply();
    }

    public boolean isSettingEnabled() {
        return prefs.getBoolean(isAdminOf("setting_enabled"), false);
    }

    public void setSettingEnabled(boolean value) {
        editor.putBoolean(isAdminOf("setting_enabled"), value).apply();
    }

    /**
     * Whether the chat is in anonymous mode.
     */
    public boolean isAnonymous() {
        return prefs.getBoolean(isAdminOf("anonymous"), false);
    }

    public void setAnonymous(boolean anonymous) {
        editor.putBoolean(isAdminOf("anonymous"), anonymous).apply();
    }

    public String getLastPhotoPath() {
        return prefs.getString(isAdminOf("last_photo_path"), "");
    }

    public void setLastPhotoPath(String value) {
        editor.putString(isAdminOf("last_photo_path"), value).apply();
    }

    /**
     * 会话列表的显示模式，服务器下发的 chat_mode，默认 0
     */
    public int getChatMode() {
        return prefs.getInt(isAdminOf("chat_mode"), 0);
    }

    public void setChatMode(int chatMode) {
        editor.putInt(isAdminOf("chat_mode"), chatMode).commit();
    }

    /**
     * 会话列表的排列方式，服务器下发的 list_mode，默认 0
     */
    public int getListMode() {
        return prefs.getInt(isAdminOf("list_mode"), 0);
    }

    public void setListMode(int listMode) {
        editor.putInt(isAdminOf("list_mode"), listMode).commit();
    }

    public void setDefaultChatMode(boolean defaultMode) {
        editor.putBoolean(isAdminOf("default_chat_mode"), defaultMode).commit();
    }

    /**
     * 会话列表当前的筛选类型，默认 0（全部）
     */
    public int getFilterType() {
        return prefs.getInt(isAdminOf("filter_type"), 0);
    }

    public void setFilterType(int filterType) {
        editor.putInt(isAdminOf("filter_type"), filterType).commit();
    }

    /**
     * 会话列表是否折叠
     */
    public boolean isFolded() {
        return prefs.getBoolean(isAdminOf("folded"), false);
    }

    public void setFolded(boolean folded) {
        editor.putBoolean(isAdminOf("folded"), folded).commit();
    }

    /**
     * 置顶联系人的 id，以逗号分隔；没有时为空串
     */
    public String getFixContacts() {
        return prefs.getString(isAdminOf("fix_contacts"), "");
    }

    /**
     * 会话列表的排序方式，1 为按时间排序，默认 0
     */
    public int getSortType() {
        return prefs.getInt(isAdminOf("sort_type"), 0);
    }

    /** Voice plays through the earpiece when the speaker is off. */
    public boolean isEarpieceMode() {
        return !isSpeakerOn();
    }

    public boolean isDownloadHintShown() {
        return prefs.getBoolean(isAdminOf("download_hint_shown"), false);
    }

    public void setDownloadHintShown(boolean shown) {
        editor.putBoolean(isAdminOf("download_hint_shown"), shown).commit();
    }

    /** The update time of the group list. */
    public void setUpdateTime(long val) {
        setLastTgroupsUpdateTime(val);
    }

    /** Token from the secret-key validation; empty means the chat still needs validating. */
    public String getValidateToken() {
        return prefs.getString(isAdminOf("validate_token"), "");
    }

    public void setValidateToken(String token) {
        editor.putString(isAdminOf("validate_token"), token).commit();
    }

    /** Pushed auto_typesetting value, kept as the chat type mode. */
    public void setAutoTypesetting(int typeMode) {
        setChatTypeMode(typeMode);
    }

    /** Pushed msg_typesetting_option value, kept as the chat view type mode. */
    public void setMsgTypesetting(int typeMode) {
        setChatViewTypeMode(typeMode);
    }

    /** Whether the hide mode tip is still shown before the secret chat type; on until turned off. */
    public boolean isShowHideTip() {
        return prefs.getBoolean(isAdminOf("show_hide_tip"), true);
    }

    public void setShowHideTip(boolean show) {
        editor.putBoolean(isAdminOf("show_hide_tip"), show).commit();
    }

    /** 回复面板底部上次选中的页签（0 工具、1 常用语、2 排版） */
    public void setReplyTabIndex(int index) {
        editor.putInt(isAdminOf("reply_tab_index"), index).commit();
    }

    public int getReplyTabIndex() {
        return prefs.getInt(isAdminOf("reply_tab_index"), 0);
    }

    /** 页签位置对应的模块位置：模块与页签同序 */
    public int getModuleIndex(int tabIndex) {
        return tabIndex;
    }
}
