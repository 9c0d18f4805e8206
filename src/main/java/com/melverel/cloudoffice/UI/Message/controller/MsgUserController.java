package com.melverel.cloudoffice.UI.Message.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseRequest;
import com.melverel.cloudoffice.UI.Message.business.ImNotifyBusiness;
import com.melverel.cloudoffice.UI.Message.business.LoadMessageSettingBusiness;
import com.melverel.cloudoffice.UI.Message.business.SetFixContactsBusiness;
import com.melverel.cloudoffice.UI.Message.business.SetMessageSettingBusiness;
import com.melverel.cloudoffice.UI.Message.business.SetVoiceChatBusiness;

/**
 * Each method builds request parameters and runs one business request; the results come back
 * through the business classes.
 */
public class MsgUserController extends BaseRequest {

    public MsgUserController(Context context) {
        super(context);
    }

    /**
     * 设置和取消是否常用
     *
     * @param isFixContact 常用状态
     */
    public void setFixContact(String contactID, boolean isFixContact) {
        RequestParams params = new RequestParams();
        params.put("contact_id", contactID);
        // The server takes the flag as the string "1" or "0", not as a boolean.
        params.put("status", (isFixContact ? 1 : 0) + "");
        SetFixContactsBusiness business = new SetFixContactsBusiness(params, context);
        business.setFixed(isFixContact);
        business.setUserId(contactID);
        business.execute(BaseBusiness.HttpRequestType.Post);
    }

    /**
     * 打开和关闭即时消息通知
     */
    public void setImNotify(String contactID, boolean is_disturb) {
        RequestParams params = new RequestParams();
        params.put("contact_id", contactID);
        // The status is inverted: disturb true sends "0" (notifications off), false sends "1".
        params.put("status", (is_disturb ? 0 : 1) + "");
        ImNotifyBusiness business = new ImNotifyBusiness(params, context);
        business.execute(BaseBusiness.HttpRequestType.Post);
    }

    /**
     * 设置是否接受语音聊天
     */
    public void setVoiceChat(String tid, boolean isVoiceChat) {
        RequestParams params = new RequestParams();
        params.put("tid", tid);
        params.put("voice", (isVoiceChat ? 1 : 0) + "");
        SetVoiceChatBusiness business = new SetVoiceChatBusiness(params, context);
        business.execute(BaseBusiness.HttpRequestType.Post);
    }

    /**
     * 加载移动客户端消息设置
     */
    public void loadMessageSetting() {
        RequestParams params = new RequestParams();
        LoadMessageSettingBusiness business = new LoadMessageSettingBusiness(params, context);
        business.execute(BaseBusiness.HttpRequestType.Get);
    }

    /**
     * 设置移动客户端信息
     */
    public void setMessageSetting(String message_notify_from, String message_notify_to, boolean noImDistrub) {
        RequestParams params = new RequestParams();
        // Empty hours are left out, so the server receives only the bounds that were given.
        if (!TextUtils.isEmpty(message_notify_from))
            params.put("start_hour", message_notify_from);
        if (!TextUtils.isEmpty(message_notify_to))
            params.put("stop_hour", message_notify_to);
        // hide_message is always sent, whether or not the hours are present.
        params.put("hide_message", (noImDistrub ? 1 : 0) + "");
        SetMessageSettingBusiness business = new SetMessageSettingBusiness(params, context);
        business.execute(BaseBusiness.HttpRequestType.Post);
    }

}
