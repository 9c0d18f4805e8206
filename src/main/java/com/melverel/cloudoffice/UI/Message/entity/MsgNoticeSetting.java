package com.melverel.cloudoffice.UI.Message.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * 消息免打扰设置
 */

public class MsgNoticeSetting extends JsonResponse {
    private String dndStart;
    private String dndStop;
    private boolean msgContentNoticeOn;
    private boolean nightDisturbOn;
    private boolean msgNotifyOn;
    private boolean msgVoiceOn;
    private boolean msgVibrationOn;
    private boolean scheduleVibrationOn;
    private boolean scheduleVoiceOn;

    public MsgNoticeSetting() {
    }

    public MsgNoticeSetting(boolean state, int code, String msg) {
        super(state, code, msg);
    }


    @Override
    protected void parseJson(JSONObject json) {
        MethodBeat.i(56736);
        // Without a "setting" object every field keeps its default: null times and all switches
        // off.
        JSONObject data = json.optJSONObject("setting");
        if (data != null) {
            // optString gives "" for a missing key, not null.
            this.dndStart = data.optString("dnd_start");
            this.dndStop = data.optString("dnd_stop");
            // The server sends "hide_message", so showing message content is its inverse: 1 means
            // content is hidden.
            this.msgContentNoticeOn = !toBoolean(data.optInt("hide_message"));
            this.scheduleVibrationOn = toBoolean(data.optInt("daily_shake"));
            this.msgVibrationOn = toBoolean(data.optInt("msg_shake"));
            this.msgVoiceOn = toBoolean(data.optInt("msg_voice"));
            // msgNotifyOn is parsed but has no getter and is not in toString.
            this.msgNotifyOn = toBoolean(data.optInt("msg_notify"));
            this.nightDisturbOn = toBoolean(data.optInt("donotdisturb"));
            this.scheduleVoiceOn = toBoolean(data.optInt("sch_voice"));
        }
        MethodBeat.o(56736);
    }

    public boolean isMsgContentNoticeOn() {
        return msgContentNoticeOn;
    }

    public boolean isNightDisturbOn() {
        return nightDisturbOn;
    }

    public boolean isMsgVoiceOn() {
        return msgVoiceOn;
    }

    public boolean isMsgVibrationOn() {
        return msgVibrationOn;
    }

    public boolean isScheduleVibrationOn() {
        return scheduleVibrationOn;
    }

    public String getStartHour() {
        return dndStart;
    }

    public String getStopHour() {
        return dndStop;
    }

    public boolean isScheduleVoiceOn() {
        return scheduleVoiceOn;
    }

    /**
     * scheduleVoiceOn and msgNotifyOn are not included.
     */
    @Override
    public String toString() {
        MethodBeat.i(56737);
        String s = "MsgNoticeSettingModel{" +
                "startHour='" + dndStart + '\'' +
                ", stopHour='" + dndStop + '\'' +
                ", isMsgContentNoticeOn=" + msgContentNoticeOn +
                ", isNightDisturbOn=" + nightDisturbOn +
                ", isMsgVoiceOn=" + msgVoiceOn +
                ", isMsgVibrationOn=" + msgVibrationOn +
                ", isScheduleVibrationOn=" + scheduleVibrationOn +
                '}';
        MethodBeat.o(56737);
        return s;
    }

    private boolean toBoolean(int state) {
        return state != 0;
    }
}
