package com.melverel.cloudoffice.Util.config;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Message.event.SaveEvent;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;

/**
 * Notification preferences for the "setting_notice" namespace. Every flag defaults to true except
 * no-disturb and custom notice, so a fresh install notifies with sound and vibration.
 */
public class NoticeSettings extends PreferenceStore {

    public NoticeSettings(String settingsNamespace) {
        super(settingsNamespace);
    }

    public void setShowContent(boolean showContent) {
        // commit() writes synchronously, so the value is on disk before the setter returns.
        editor.putBoolean(isAdminOf("show_content"), showContent).commit();
    }

    public boolean isShowContent() {
        return prefs.getBoolean(isAdminOf("show_content"), true);
    }

    public void setNewMsgNotice(boolean newMsgNotice) {
        editor.putBoolean(isAdminOf("new_msg_notice"), newMsgNotice).commit();
    }

    public boolean isNewMsgNotice() {
        return prefs.getBoolean(isAdminOf("new_msg_notice"), true);
    }

    public void setMsgShake(boolean msgShake) {
        editor.putBoolean(isAdminOf("msg_shake"), msgShake).commit();
    }

    public void setDailyShake(boolean dailyShake){
        editor.putBoolean(isAdminOf("daily_shake"), dailyShake).commit();
    }

    public boolean isDailyShake(){
        return prefs.getBoolean(isAdminOf("daily_shake"), true);
    }

    public boolean isMsgShake() {
        return prefs.getBoolean(isAdminOf("msg_shake"), true);
    }

    public boolean isMsgVoice() {
        return prefs.getBoolean(isAdminOf("msg_voice"), true);
    }

    public void setMsgVoice(boolean msgVocie) {
        editor.putBoolean(isAdminOf("msg_voice"), msgVocie).commit();
    }

    public void setNoDisturb(boolean noDisturb) {
        editor.putBoolean(isAdminOf("no_disturb"), noDisturb).commit();
    }

    public boolean isNoDisturb() {
        // No-disturb is the one flag that defaults to off.
        return prefs.getBoolean(isAdminOf("no_disturb"), false);
    }

    public boolean isOpenScreen() {
        return prefs.getBoolean(isAdminOf("open_screen"), true);
    }

    public boolean isCustomNotice() {
        // Off until the user customizes the notice, so the default ringtone and vibration are used.
        return prefs.getBoolean(isAdminOf("custom_notice"), false);
    }

    public String getDndStart() {
        // An empty string means no start time has been saved.
        return prefs.getString(isAdminOf("dnd_start"), "");
    }

    public void setDndStart(String dndStart) {
        editor.putString(isAdminOf("dnd_start"), dndStart).commit();
    }

    public void setDndStop(String dndStop) {
        editor.putString(isAdminOf("dnd_stop"), dndStop).commit();
    }

    public String getDndStop() {
        return prefs.getString(isAdminOf("dnd_stop"), "");
    }

    public void setNotifyGroup(String groupString) {
        editor.putString(isAdminOf("notify_group"), groupString).commit();
    }

    public String getNotifyGroup() {
        // The default comma-separated group list applies until the server or the user saves
        // another one.
        return prefs.getString(isAdminOf("notify_group"), "1,2,3,4");
    }

    public void setNoticePermissionNumber(int number){
        // Passing null for both scope parts leaves this counter unscoped, so it is shared rather
        // than kept per admin.
        editor.putInt(buildScopedKey("notice_permission_number", null, null), number).commit();
    }

    public int getNoticePermissionNumber(){
        return prefs.getInt(buildScopedKey("notice_permission_number", null, null), 0);
    }

    public void setNoticePermissionTime(long time){
        editor.putLong(buildScopedKey("notice_permission_time", null, null), time).commit();
    }

    public long getNoticePermissionTime(){
        // 0 means the time has never been recorded.
        return prefs.getLong(buildScopedKey("notice_permission_time", null, null), 0);
    }

    public void setFirstOpenServiceDone() {
        // Storing false marks the first visit as done; the getter defaults to true until then.
        editor.putBoolean(isAdminOf("first_open_service"), false).commit();
    }

    public boolean isFirstOpenService() {
        return prefs.getBoolean(isAdminOf("first_open_service"), true);
    }

    public void setFirstOpenChatDone() {
        editor.putBoolean(isAdminOf("first_open_chat"), false).commit();
    }

    public boolean isFirstOpenChat() {
        return prefs.getBoolean(isAdminOf("first_open_chat"), true);
    }

    public void setAffairVoice(boolean affairWarn) {
        editor.putBoolean(isAdminOf("AFFAIR_VOICE"), affairWarn).commit();
    }

    public boolean isAffairVoice() {
        return prefs.getBoolean(isAdminOf("AFFAIR_VOICE"), true);
    }

    public void recordClickReview() {
        setClickReviewTime(System.currentTimeMillis());
    }

    public void setClickReviewTime(long time) {
        editor.putLong(isAdminOf("click_review_time"), time).commit();
    }
    /**
     * Builds a bean from the local values and marks it as not from the network, so callers can
     * tell it apart from a server copy.
     */
    public NoticeSetting getSettingsBean() {
        NoticeSetting setting = new NoticeSetting();
        setting.setState(true);
        setting.setFromNetwork(false);
        setting.setNewMsgNotify(isNewMsgNotice());
        setting.setVoice(isMsgVoice());
        setting.setVoiceAffair(isAffairVoice());
        setting.setVibrationMsg(isMsgShake());
        setting.setVibrationSchedule(isDailyShake());
        setting.setShowMsgNotifyContent(isShowContent());
        setting.setDoNotDisturb(isNoDisturb());
        setting.setDoNotDisturbStartTime(getDndStart());
        setting.setDoNotDisturbEndTime(getDndStop());
        setting.setMsgNoticeRemind(getNotifyGroup());
        return setting;
    }

    /**
     * Applies a partial update. A null Boolean or an empty time string leaves the stored value
     * unchanged, so fields the server omitted are kept.
     */
    public void applySettingsBean(NoticeSetting setting) {
        if (setting.getNewMsgNotify() != null)
            setNewMsgNotice(setting.getNewMsgNotify());
        if (setting.getVoice() != null)
            setMsgVoice(setting.getVoice());
        if (setting.getVoiceAffair() != null)
            setAffairVoice(setting.getVoiceAffair());
        if (setting.getVibrationMsg() != null)
            setMsgShake(setting.getVibrationMsg());
        if (setting.getVibrationSchedule() != null)
            setDailyShake(setting.getVibrationSchedule());
        if (setting.getShowMsgNotifyContent() != null)
            setShowContent(setting.getShowMsgNotifyContent());
        if (setting.getDoNotDisturb() != null)
            setNoDisturb(setting.getDoNotDisturb());

        // An empty string is skipped like null, so a saved DND time is never cleared from here.
        if ( !TextUtils.isEmpty(setting.getDoNotDisturbStartTime()))
            setDndStart(setting.getDoNotDisturbStartTime());
        if ( !TextUtils.isEmpty(setting.getDoNotDisturbEndTime()))
            setDndStop(setting.getDoNotDisturbEndTime());
        if (setting.getMsgNoticeRemind() != null) {
            setNotifyGroup(setting.getMsgNoticeRemind());
            // SaveEvent is posted only when the group list is present, and only after every other
            // field has been written.
            SaveEvent.post();
        }
    }

    /**
     * Lets callers tell an explicit value apart from the true default, which isMsgShake alone
     * cannot show.
     */
    public boolean hasMsgShakeKey() {
        return prefs.contains(isAdminOf("msg_shake"));
    }

    public String getQuietStart() {
        return getDndStart();
    }

    public String getQuietEnd() {
        return getDndStop();
    }

    public boolean isQuietModeOn() {
        return isNoDisturb();
    }

    public boolean isVibrateEnabled() {
        return isMsgShake();
    }

    public boolean isVibrate() {
        return isMsgShake();
    }

    public boolean isSoundEnabled() {
        return isMsgVoice();
    }

    public boolean isPlayVoice() {
        return isMsgVoice();
    }

    public boolean isShowDetail() {
        return isShowContent();
    }

    public boolean isNotificationEnabled() {
        return isNewMsgNotice();
    }

    public boolean isNoticeEnabled() {
        return isNewMsgNotice();
    }

    public boolean isReceiveEnabled() {
        return isNewMsgNotice();
    }

    public String getUserId() {
        return com.melverel.cloudoffice.Util.AccountUtil.getCurrentUid();
    }

    public void setMsgVoiceOn(boolean on) {
        setMsgVoice(on);
    }

    public void setMsgVibrationOn(boolean on) {
        setMsgShake(on);
    }

    public void setMsgContentNoticeOn(boolean on) {
        setShowContent(on);
    }

    public void setNightDisturbOn(boolean on) {
        setNoDisturb(on);
    }

    public void setStartHour(String start) {
        setDndStart(start);
    }

    public void setStopHour(String stop) {
        setDndStop(stop);
    }

    public void setScheduleVoiceOn(boolean on) {
        setAffairVoice(on);
    }

    public void setScheduleVibrationOn(boolean on) {
        setDailyShake(on);
    }

    public NoticeSetting getNoticeSetting() {
        return getSettingsBean();
    }

    public void setNoticeSetting(NoticeSetting setting) {
        applySettingsBean(setting);
    }

    /**
     * The notice groups the user wants to be reminded of, as the comma-separated list of
     * getNotifyGroup.
     */
    public String getNoticeFlags() {
        return getNotifyGroup();
    }

    public String getFlags() {
        return getNotifyGroup();
    }

    public boolean isServiceGuideShown() {
        return prefs.getBoolean(isAdminOf("service_guide_shown"), false);
    }

    public void markServiceGuideShown() {
        editor.putBoolean(isAdminOf("service_guide_shown"), true).commit();
    }
}
