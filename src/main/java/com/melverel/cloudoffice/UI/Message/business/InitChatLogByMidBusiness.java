package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetailList;
import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetailListBuilder;
import com.melverel.cloudoffice.UI.Message.event.ChatLogInitCallbackEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Loads the first page of chat logs around a message id and always answers with one callback
 * event.
 */
public class InitChatLogByMidBusiness extends BaseMsgBusiness {
    private String groupId;
    private String messageId;

    public InitChatLogByMidBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void onSuccess(int code, String response) {
        ChatLogInitCallbackEvent callbackEvent = new ChatLogInitCallbackEvent();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The builder here takes group id first, then message id, the reverse of the scroll
            // loader's argument order.
            GroupMessageDetailList items = new GroupMessageDetailListBuilder(groupId, messageId).parseDetailList(jsonObject);
            callbackEvent.setDetailList(items);
            // State is true whenever parsing succeeds, even if the parsed list itself is not
            // selected.
            callbackEvent.setState(true);
        } catch (Exception e) {
            callbackEvent.setState(false);
            callbackEvent.setMessage(getErrorMessage());
        } finally {
            EventBus.getDefault().post(callbackEvent);
        }
    }

    @Override
    public void onFailure(int code, String response) {
        ChatLogInitCallbackEvent callbackEvent = new ChatLogInitCallbackEvent();
        // Failure posts no message text and no list, so listeners must handle a null detail list.
        callbackEvent.setState(false);
        EventBus.getDefault().post(callbackEvent);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.api_im_chat_logs);
    }
}
