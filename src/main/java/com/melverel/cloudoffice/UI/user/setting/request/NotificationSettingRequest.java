package com.melverel.cloudoffice.UI.user.setting.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSettingResponse;

/**
 * Saves notification settings; each field is sent only when set, so a partial object updates just
 * those keys.
 */
public class NotificationSettingRequest extends RxHttpTask {

    private NoticeSetting settings;

    public NotificationSettingRequest(Context context, NoticeSetting settings){
        super(context);

        this.settings = settings;
        // With null settings the POST goes out with no fields at all.
        if (settings != null) {

            // Empty or null times are skipped rather than sent as blank values.
            if (!TextUtils.isEmpty(settings.getDoNotDisturbStartTime())) {
                params.put("dnd_start", settings.getDoNotDisturbStartTime());
            }

            if (!TextUtils.isEmpty(settings.getDoNotDisturbEndTime())) {
                params.put("dnd_stop", settings.getDoNotDisturbEndTime());
            }

            // Boolean flags are nullable: null means leave unchanged, otherwise true maps to 1 and
            // false to 0.
            if(settings.getNewMsgNotify()!=null){
                params.put("msg_notify",settings.getNewMsgNotify() ? 1 : 0);
            }

            if(settings.getVoice()!=null){
                params.put("msg_voice",settings.getVoice() ? 1 : 0);
            }

            if(settings.getVoiceAffair()!=null){
                params.put("sch_voice",settings.getVoiceAffair() ? 1 : 0);
            }

            if(settings.getVibrationMsg()!=null){
                params.put("msg_shake",settings.getVibrationMsg() ? 1 : 0);
            }

            if(settings.getVibrationSchedule()!=null){
                params.put("daily_shake",settings.getVibrationSchedule() ? 1 : 0);
            }

            // the server expects the inverse of the "show message" flag
            if(settings.getShowMsgNotifyContent()!=null){
                params.put("hide_message",settings.getShowMsgNotifyContent() ? 0 : 1);
            }

            if(settings.getDoNotDisturb()!=null){
                params.put("donotdisturb",settings.getDoNotDisturb() ? 1 : 0);
            }

            if(settings.getMsgNoticeRemind()!=null){
                // Unlike the flags, notify_group is passed through as its own value without
                // conversion to 1 or 0.
                params.put("notify_group",settings.getMsgNoticeRemind());
            }
        }
    }
    
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected NoticeSettingResponse parseSettings(int code, String response) {
        NoticeSettingResponse res =  NoticeSettingResponse.parse(response);
        // The settings that were sent are attached so the caller can update local state from the
        // same object.
        res.setData(settings);
        return res;
    }

    @Override
    protected NoticeSettingResponse createSettings(int code, String response) {
        NoticeSettingResponse state = new NoticeSettingResponse();
        state.setSuccess(false);
        state.setCode(code);
        state.setMessage(response);
        // Failure result keeps the attempted settings alongside the code and the raw response.
        state.setData(settings);
        return state;
    }

    @Override
    public String detach() {
        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        return buildHeaderUrl(userId, R.string.qr);
    }
}
