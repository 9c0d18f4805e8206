package com.melverel.cloudoffice.UI.user.setting.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.Util.config.SettingManager;

import org.json.JSONObject;

/**
 * 通知设置
 *
 */

public class NoticeSetting implements Parcelable, Validatable {

    /**
     * 任务提醒
     */
    public static final String TASK_NOTIC_TAG = "1";
    /**
     * 日历提醒
     */
    public static final String CALENDAR_NOTIC_TAG = "2";
    /**
     * 动态提醒
     */
    public static final String NEWS_NOTIC_TAG = "3";
    /**
     * 系统通知
     */
    public static final String SYSTEM_NOTIC_TAG = "4";

    private boolean state;
    private int code;
    private String message;

    /**
     * The Boolean fields below use null to mean "not set"; the has* methods, mergeFrom and
     * isSameAs all depend on that difference, so a primitive boolean would lose it.
     */
    private Boolean newMsgNotify;//是否开启新消息通知
    private Boolean voice;//声音通知
    private Boolean voiceAffair;//语音事务通知
    private Boolean vibrationMsg;//震动新消息
    private Boolean vibrationSchedule;//日程提醒震动
    private Boolean showMsgNotifyContent;//显示新消息详情
    private Boolean doNotDisturb;//免打扰
    private String doNotDisturbStartTime;//免打扰的时间段开始时间
    private String doNotDisturbEndTime;//免打扰时间段的结束时间
    /**
     * 通知提醒分组，包含的标识见 TASK_NOTIC_TAG 等
     */
    private String msgNoticeRemind;

    /**
     * Only parse() sets this flag; copy(), mergeFrom() and the Parcel constructor never carry it
     * over.
     */
    private boolean fromNetwork;

    @Override
    public boolean isError() {
        return !state;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isFromNetwork() {
        return fromNetwork;
    }

    public void setFromNetwork(boolean fromNetwork) {
        this.fromNetwork = fromNetwork;
    }

    public Boolean getNewMsgNotify() {
        return newMsgNotify;
    }

    public boolean hasNewMsgNotify() {
        MethodBeat.i(69093);
        boolean has = getNewMsgNotify() != null;
        MethodBeat.o(69093);
        return has;
    }

    public void setNewMsgNotify(boolean newMsgNotify) {
        MethodBeat.i(69094);
        this.newMsgNotify = newMsgNotify;
        MethodBeat.o(69094);
    }

    public Boolean getVoice() {
        return voice;
    }

    public boolean hasVoice() {
        MethodBeat.i(69095);
        boolean has = getVoice() != null;
        MethodBeat.o(69095);
        return has;
    }

    public void setVoice(boolean voice) {
        MethodBeat.i(69096);
        this.voice = voice;
        MethodBeat.o(69096);
    }

    public Boolean getVoiceAffair() {
        return voiceAffair;
    }

    public boolean hasVoiceAffair() {
        MethodBeat.i(69097);
        boolean has = getVoiceAffair() != null;
        MethodBeat.o(69097);
        return has;
    }

    public void setVoiceAffair(boolean voiceAffair) {
        MethodBeat.i(69098);
        this.voiceAffair = voiceAffair;
        MethodBeat.o(69098);
    }

    public Boolean getVibrationMsg() {
        return vibrationMsg;
    }

    public boolean hasVibrationMsg() {
        MethodBeat.i(69099);
        boolean has = getVibrationMsg() != null;
        MethodBeat.o(69099);
        return has;
    }

    public void setVibrationMsg(boolean vibrationMsg) {
        MethodBeat.i(69100);
        this.vibrationMsg = vibrationMsg;
        MethodBeat.o(69100);
    }

    public Boolean getVibrationSchedule() {
        return vibrationSchedule;
    }

    public boolean hasVibrationSchedule() {
        MethodBeat.i(69101);
        boolean has = getVibrationSchedule() != null;
        MethodBeat.o(69101);
        return has;
    }

    public void setVibrationSchedule(boolean vibrationSchedule) {
        MethodBeat.i(69102);
        this.vibrationSchedule = vibrationSchedule;
        MethodBeat.o(69102);
    }

    public Boolean getShowMsgNotifyContent() {
        return showMsgNotifyContent;
    }

    public boolean hasShowMsgNotifyContent() {
        MethodBeat.i(69103);
        boolean has = getShowMsgNotifyContent() != null;
        MethodBeat.o(69103);
        return has;
    }

    public void setShowMsgNotifyContent(boolean showMsgNotifyContent) {
        MethodBeat.i(69104);
        this.showMsgNotifyContent = showMsgNotifyContent;
        MethodBeat.o(69104);
    }

    public Boolean getDoNotDisturb() {
        return doNotDisturb;
    }

    public boolean hasDoNotDisturb() {
        MethodBeat.i(69105);
        boolean has = getDoNotDisturb() != null;
        MethodBeat.o(69105);
        return has;
    }

    public void setDoNotDisturb(boolean doNotDisturb) {
        MethodBeat.i(69106);
        this.doNotDisturb = doNotDisturb;
        MethodBeat.o(69106);
    }

    public String getDoNotDisturbStartTime() {
        return doNotDisturbStartTime;
    }

    /**
     * Unlike the Boolean has* checks, an empty string counts as absent here, so mergeFrom will not
     * overwrite a stored time with "".
     */
    public boolean hasDoNotDisturbStartTime() {
        MethodBeat.i(69107);
        boolean has = !TextUtils.isEmpty(getDoNotDisturbStartTime());
        MethodBeat.o(69107);
        return has;
    }

    public void setDoNotDisturbStartTime(String doNotDisturbStartTime) {
        this.doNotDisturbStartTime = doNotDisturbStartTime;
    }

    public String getDoNotDisturbEndTime() {
        return doNotDisturbEndTime;
    }

    public boolean hasDoNotDisturbEndTime() {
        MethodBeat.i(69108);
        boolean has = !TextUtils.isEmpty(getDoNotDisturbEndTime());
        MethodBeat.o(69108);
        return has;
    }

    public void setDoNotDisturbEndTime(String doNotDisturbEndTime) {
        this.doNotDisturbEndTime = doNotDisturbEndTime;
    }

    public String getMsgNoticeRemind() {
        return msgNoticeRemind;
    }

    public void setMsgNoticeRemind(String msgNoticeRemind) {
        this.msgNoticeRemind = msgNoticeRemind;
    }

    /**
     * Only null counts as absent, so an empty group string is still merged; parse() sets "" when
     * notify_group is missing.
     */
    public boolean hasMsgNoticeRemind() {
        MethodBeat.i(69109);
        boolean has = getMsgNoticeRemind() != null;
        MethodBeat.o(69109);
        return has;
    }

    /**
     * 是否包含任务提醒标识
     *
     * @see #TASK_NOTIC_TAG
     */
    public static boolean hasTaskTag(String msgNoticeRemind) {
        // Matches on a substring, so the tags may be separated in any way. The argument must not
        // be null, or contains() throws.
        MethodBeat.i(69110);
        boolean hasTaskTag = msgNoticeRemind.contains(TASK_NOTIC_TAG);
        MethodBeat.o(69110);
        return hasTaskTag;
    }

    /**
     * 是否包含日历提醒标识
     *
     * @see #CALENDAR_NOTIC_TAG
     */
    public static boolean hasCalendarTag(String msgNoticeRemind) {
        MethodBeat.i(69111);
        boolean hasCalendarTag = msgNoticeRemind.contains(CALENDAR_NOTIC_TAG);
        MethodBeat.o(69111);
        return hasCalendarTag;
    }

    /**
     * 是否包含动态提醒标识
     *
     * @see #NEWS_NOTIC_TAG
     */
    public static boolean hasNewsTag(String msgNoticeRemind) {
        MethodBeat.i(69112);
        boolean hasNewsTag = msgNoticeRemind.contains(NEWS_NOTIC_TAG);
        MethodBeat.o(69112);
        return hasNewsTag;
    }

    /**
     * 是否包含系统通知提醒标识
     *
     * @see #SYSTEM_NOTIC_TAG
     */
    public static boolean hasSystemTag(String msgNoticeRemind) {
        MethodBeat.i(69113);
        boolean hasSystemTag = msgNoticeRemind.contains(SYSTEM_NOTIC_TAG);
        MethodBeat.o(69113);
        return hasSystemTag;
    }

    public static boolean isNotice801001Enabled(String flags) {
        return NoticeSettingUtils.showsN801001(flags);
    }

    public static boolean isNotice801008Enabled(String flags) {
        return NoticeSettingUtils.showsN801008(flags);
    }

    public static boolean isNotice801011Enabled(String flags) {
        return NoticeSettingUtils.showsN801011(flags);
    }

    public static boolean isNotice801003Enabled(String flags) {
        return NoticeSettingUtils.showsN801003(flags);
    }

    /**
     * Compares only the ten setting fields; state, code, message and fromNetwork are ignored. Two
     * null fields count as equal, but null and a set value do not.
     */
    public boolean isSameAs(NoticeSetting other) {
        MethodBeat.i(69114);
        if (this == other) {
            MethodBeat.o(69114);
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            MethodBeat.o(69114);
            return false;
        }

        if (newMsgNotify != null ? !newMsgNotify.equals(other.newMsgNotify) : other.newMsgNotify != null) {
            MethodBeat.o(69114);
            return false;
        }
        if (voice != null ? !voice.equals(other.voice) : other.voice != null) {
            MethodBeat.o(69114);
            return false;
        }
        if (voiceAffair != null ? !voiceAffair.equals(other.voiceAffair) : other.voiceAffair != null) {
            MethodBeat.o(69114);
            return false;
        }
        if (vibrationMsg != null ? !vibrationMsg.equals(other.vibrationMsg) : other.vibrationMsg != null) {
            MethodBeat.o(69114);
            return false;
        }
        if (vibrationSchedule != null ? !vibrationSchedule.equals(other.vibrationSchedule) : other.vibrationSchedule != null) {
            MethodBeat.o(69114);
            return false;
        }
        if (showMsgNotifyContent != null ? !showMsgNotifyContent.equals(other.showMsgNotifyContent) : other.showMsgNotifyContent != null) {
            MethodBeat.o(69114);
            return false;
        }
        if (doNotDisturb != null ? !doNotDisturb.equals(other.doNotDisturb) : other.doNotDisturb != null) {
            MethodBeat.o(69114);
            return false;
        }
        if (doNotDisturbStartTime != null ? !doNotDisturbStartTime.equals(other.doNotDisturbStartTime) : other.doNotDisturbStartTime != null) {
            MethodBeat.o(69114);
            return false;
        }
        if (msgNoticeRemind != null ? !msgNoticeRemind.equals(other.msgNoticeRemind) : other.msgNoticeRemind != null) {
            MethodBeat.o(69114);
            return false;
        }

        boolean isSame = doNotDisturbEndTime != null ? doNotDisturbEndTime.equals(other.doNotDisturbEndTime) : other.doNotDisturbEndTime == null;
        MethodBeat.o(69114);
        return isSame;
    }

    /**
     * Overwrites only the fields that other has set, so a partial setting can be laid over a full
     * one. The result is this object, changed in place; a null other leaves it unchanged.
     */
    public NoticeSetting mergeFrom(NoticeSetting other) {
        MethodBeat.i(69115);
        if (other == null) {
            MethodBeat.o(69115);
            return this;
        }
        if (other.hasNewMsgNotify()) {
            setNewMsgNotify(other.getNewMsgNotify());
        }
        if (other.hasVoice()) {
            setVoice(other.getVoice());
        }
        if (other.hasVoiceAffair()) {
            setVoiceAffair(other.getVoiceAffair());
        }
        if (other.hasVibrationMsg()) {
            setVibrationMsg(other.getVibrationMsg());
        }
        if (other.hasVibrationSchedule()) {
            setVibrationSchedule(other.getVibrationSchedule());
        }
        if (other.hasShowMsgNotifyContent()) {
            setShowMsgNotifyContent(other.getShowMsgNotifyContent());
        }
        if (other.hasDoNotDisturb()) {
            setDoNotDisturb(other.getDoNotDisturb());
        }
        if (other.hasDoNotDisturbStartTime()) {
            setDoNotDisturbStartTime(other.getDoNotDisturbStartTime());
        }
        if (other.hasDoNotDisturbEndTime()) {
            setDoNotDisturbEndTime(other.getDoNotDisturbEndTime());
        }
        if (other.hasMsgNoticeRemind()) {
            setMsgNoticeRemind(other.getMsgNoticeRemind());
        }
        MethodBeat.o(69115);
        return this;
    }

    /**
     * A new object with the ten setting fields. State, code, message and fromNetwork keep their
     * defaults, so the copy's isError() is true.
     */
    public NoticeSetting copy() {
        MethodBeat.i(69116);
        NoticeSetting setting = new NoticeSetting();
        setting.newMsgNotify = this.newMsgNotify;
        setting.voice = this.voice;
        setting.voiceAffair = this.voiceAffair;
        setting.vibrationMsg = this.vibrationMsg;
        setting.vibrationSchedule = this.vibrationSchedule;
        setting.showMsgNotifyContent = this.showMsgNotifyContent;
        setting.doNotDisturb = this.doNotDisturb;
        setting.doNotDisturbStartTime = this.doNotDisturbStartTime;
        setting.doNotDisturbEndTime = this.doNotDisturbEndTime;
        setting.msgNoticeRemind = this.msgNoticeRemind;
        MethodBeat.o(69116);
        return setting;
    }

    public void clearAll() {
        newMsgNotify = null;
        voice = null;
        voiceAffair = null;
        vibrationMsg = null;
        vibrationSchedule = null;
        showMsgNotifyContent = null;
        doNotDisturb = null;
        doNotDisturbStartTime = null;
        doNotDisturbEndTime = null;
        msgNoticeRemind = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in NoticeSetting(Parcel). writeValue keeps null
     * Booleans null. Status fields and fromNetwork are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(69117);
        dest.writeValue(this.newMsgNotify);
        dest.writeValue(this.voice);
        dest.writeValue(this.voiceAffair);
        dest.writeValue(this.vibrationMsg);
        dest.writeValue(this.vibrationSchedule);
        dest.writeValue(this.showMsgNotifyContent);
        dest.writeValue(this.doNotDisturb);
        dest.writeString(this.doNotDisturbStartTime);
        dest.writeString(this.doNotDisturbEndTime);
        dest.writeString(this.msgNoticeRemind);
        MethodBeat.o(69117);
    }

    public NoticeSetting() {
    }

    /**
     * Reads the fields in the same order as writeToParcel; changing one order without the other
     * mixes up the fields.
     */
    protected NoticeSetting(Parcel in) {
        MethodBeat.i(69118);
        this.newMsgNotify = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.voice = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.voiceAffair = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.vibrationMsg = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.vibrationSchedule = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.showMsgNotifyContent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.doNotDisturb = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.doNotDisturbStartTime = in.readString();
        this.doNotDisturbEndTime = in.readString();
        this.msgNoticeRemind = in.readString();
        MethodBeat.o(69118);
    }

    public static final Creator<NoticeSetting> CREATOR;

    static {
        MethodBeat.i(69122);
        CREATOR = new Creator<NoticeSetting>() {
            @Override
            public NoticeSetting createFromParcel(Parcel source) {
                MethodBeat.i(69128);
                NoticeSetting createFromParcel = fromParcel(source);
                MethodBeat.o(69128);
                return createFromParcel;
            }

            @Override
            public NoticeSetting[] newArray(int size) {
                MethodBeat.i(69127);
                NoticeSetting[] newArray = createArray(size);
                MethodBeat.o(69127);
                return newArray;
            }

            public NoticeSetting fromParcel(Parcel source) {
                MethodBeat.i(69126);
                NoticeSetting setting = new NoticeSetting(source);
                MethodBeat.o(69126);
                return setting;
            }

            public NoticeSetting[] createArray(int size) {
                return new NoticeSetting[size];
            }
        };
        MethodBeat.o(69122);
    }

    /**
     * Parses the settings response and marks the object as coming from the network. On state 1 the
     * fields come from data.setting, and a missing object leaves them null. Otherwise only code
     * and message are kept. Bad JSON gives a result where isError() is true.
     */
    public static NoticeSetting parse(String json) {
        MethodBeat.i(69119);
        NoticeSetting setting = new NoticeSetting();
        setting.setFromNetwork(true);

        try {
            JSONObject object = new JSONObject(json);
            setting.setState(object.optInt("state") == 1);
            if (setting.isState()) {
                JSONObject data = object.optJSONObject("data");
                if (data != null) {
                    JSONObject dataSetting = data.optJSONObject("setting");
                    if (dataSetting != null) {
                        // Every field is treated as present once data.setting exists: missing int
                        // keys read as 0, which is false, and missing strings read as "".
                        setting.newMsgNotify = dataSetting.optInt("msg_notify") == 1;
                        setting.voice = dataSetting.optInt("msg_voice") == 1;
                        setting.voiceAffair = dataSetting.optInt("sch_voice") == 1;
                        setting.vibrationMsg = dataSetting.optInt("msg_shake") == 1;
                        setting.vibrationSchedule = dataSetting.optInt("daily_shake") == 1;
                        // The flag is reversed: hide_message 0 means the content is shown, and a
                        // missing key also reads as shown.
                        setting.showMsgNotifyContent = dataSetting.optInt("hide_message") == 0;
                        setting.doNotDisturb = dataSetting.optInt("donotdisturb") == 1;
                        setting.doNotDisturbStartTime = dataSetting.optString("dnd_start");
                        setting.doNotDisturbEndTime = dataSetting.optString("dnd_stop");
                        setting.msgNoticeRemind = dataSetting.optString("notify_group");
                    }
                }
            } else {
                setting.setCode(object.optInt("code"));
                setting.setMessage(object.optString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(69119);
        return setting;
    }

    public static NoticeSetting getCached() {
        MethodBeat.i(69120);
        // The cache is held by SettingManager's notice settings; this class only reads and writes
        // through it.
        NoticeSetting setting = SettingManager.getInstance().getNoticeSettings().getNoticeSetting();
        MethodBeat.o(69120);
        return setting;
    }

    public static void saveCached(NoticeSetting setting) {
        MethodBeat.i(69121);
        SettingManager.getInstance().getNoticeSettings().setNoticeSetting(setting);
        MethodBeat.o(69121);
    }
}
