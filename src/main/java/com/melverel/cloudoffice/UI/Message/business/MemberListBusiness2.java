package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageListParser2;
import com.melverel.cloudoffice.UI.Message.event.LabelIndexEvent;
import com.melverel.a.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class MemberListBusiness2 extends BaseMessageBusiness2 {

    private String groupId;

    public MemberListBusiness2(RequestParams params, Context context) {
        super(params, context);
    }

    public void toTestDomain(String groupId) {
        this.groupId = groupId;
    }


    @Override
    public Object parseResponse(int state, String responseString) {
        // A single event object carries success, failure and parse errors, and it is always posted
        // from the finally block.
        LabelIndexEvent result = new LabelIndexEvent();
        try {
            JSONObject json = new JSONObject(responseString);
            // Success means state equals 1 exactly; a missing state reads as 0 and is treated as
            // failure.
            result.setSuccess(json.optInt("state") == 1);
            if (result.isSuccess()) {
                JSONObject data = json.optJSONObject("data");
                // A successful response without a data object throws here and falls into the
                // catch.
                result.setTotal(data.optInt("total"));
                result.setMessages(new MessageListParser2().parseMessageList(data, groupId));
            } else {
                result.setMessage(json.optString("message"));
            }
        } catch (Exception e) {
            handleResponse(result);
        } finally {
            // The label is set last so that every outcome is tagged with the requesting group id.
            result.setLabel(groupId);
            EventBus.getDefault().post(result);
        }
        // Callers get null; the posted event is the only output.
        return null;
    }

    @Override
    public void onFailure(int state, String responseString) {
        LabelIndexEvent result = new LabelIndexEvent();
        result.setLabel(groupId);
        result.setMessage(responseString);
        EventBus.getDefault().post(result);
    }


    @Override
    public String detach() {
        return getTenantString(R.string.qh);
    }
}
