package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageListParser;
import com.melverel.cloudoffice.UI.Message.event.CheckedEvent;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 获取消息详情，结果通过事件发送
 */
public class SendMessageBusiness2 extends BaseMessageBusiness2 {

    /**
     * These fields are read while parsing the response, so they must be set before the request
     * runs.
     */
    private String groupId;
    private String messageId;
    private boolean needNotify;
    private int messageType;

    public SendMessageBusiness2(RequestParams params, Context context) {
        super(params, context);
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * A message type of 1 selects one endpoint; every other value, including the default 0,
     * selects the other.
     */
    @Override
    public String detach() {
        MethodBeat.i(56978);
        if (messageType == 1) {
            String tenantString = buildKey(new int[]{R.string.bhk});
            MethodBeat.o(56978);
            return tenantString;
        } else {
            String tenantString2 = buildKey(new int[]{R.string.a84});
            MethodBeat.o(56978);
            return tenantString2;
        }
    }

    /**
     * Always returns null; the outcome reaches callers only through the CheckedEvent posted in
     * finally.
     */
    @Override
    public Object parseResponse(int httpCode, String response) {
        MethodBeat.i(56976);
        CheckedEvent checked = new CheckedEvent();
        try {
            JSONObject json = new JSONObject(response);
            int state = json.optInt("state");
            // Only state 1 counts as success; any other number, or a missing key read as 0, is a
            // failure.
            checked.setFlag(state == 1);
            if (state == 1) {
                // The notify setting travels in the checked field, and the payload is parsed with
                // this request's message id, group id and type.
                checked.setChecked(needNotify);
                checked.setPayload(new MessageListParser(messageId, groupId, messageType).parseResponse(json));
            } else {
                checked.setMessage(json.optString("message"));
            }
        } catch (Exception e) {
            checked.setFlag(false);
            checked.setMessage(getView());
        } finally {
            EventBus.getDefault().post(checked);
            MethodBeat.o(56976);
        }
        return null;
    }

    /**
     * A transport failure posts an event carrying only the response text as its message.
     */
    @Override
    public void onFailure(int httpCode, String response) {
        MethodBeat.i(56977);
        CheckedEvent checked = new CheckedEvent();
        checked.setMessage(response);
        EventBus.getDefault().post(checked);
        MethodBeat.o(56977);
    }

    public void setMethod(HttpMethod method) {
        executeRequest(method);
    }
}
