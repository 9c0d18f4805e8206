package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MsgNoticeSetting;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.a.http.RequestParams;

public class UserSettingsBusiness extends TgroupBaseBusiness {
    public UserSettingsBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected Object parseFailureResponse(int state, String responseString) {
        return createFailure(state, responseString);
    }

    @Override
    protected Object parseError(int state, String responseString) {
        return parseSettings(state, responseString);
    }

    /**
     * Settings are written to the global notice settings only when the parse reports success; a
     * failed parse returns the object unchanged.
     */
    protected MsgNoticeSetting parseSettings(int errorCode,
                                             String responseString) {
        MsgNoticeSetting result = new MsgNoticeSetting();
        result.parse(responseString);
        if (result.isSuccess()) {
            saveSettings(result);
        }
        return result;
    }

    /**
     * The failure always carries error code 0; the errorCode argument is ignored.
     */
    protected MsgNoticeSetting createFailure(int errorCode, String responseString) {
        return new MsgNoticeSetting(false, 0, responseString);
    }

    @Override
    public String detach() {
        return buildKey(R.string.mo);
    }

    /**
     * Every field is copied one by one, so a field added to MsgNoticeSetting is not persisted
     * unless it is added here as well.
     */
    private void saveSettings(MsgNoticeSetting setting) {
        SettingManager.getInstance().getNoticeSettings().setMsgVoiceOn(setting.isMsgVoiceOn());
        SettingManager.getInstance().getNoticeSettings().setScheduleVibrationOn(setting.isScheduleVibrationOn());
        SettingManager.getInstance().getNoticeSettings().setMsgVibrationOn(setting.isMsgVibrationOn());
        SettingManager.getInstance().getNoticeSettings().setMsgContentNoticeOn(setting.isMsgContentNoticeOn());
        // The start and stop hours are copied as given, with no range check.
        SettingManager.getInstance().getNoticeSettings().setStartHour(setting.getStartHour());
        SettingManager.getInstance().getNoticeSettings().setStopHour(setting.getStopHour());
        SettingManager.getInstance().getNoticeSettings().setNightDisturbOn(setting.isNightDisturbOn());
        SettingManager.getInstance().getNoticeSettings().setScheduleVoiceOn(setting.isScheduleVoiceOn());
    }

}
