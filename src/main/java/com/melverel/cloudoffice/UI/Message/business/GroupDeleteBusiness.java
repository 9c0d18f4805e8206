package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.ResetEvent;
import com.melverel.cloudoffice.UI.Message.service.DelLocalGroupService;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class GroupDeleteBusiness extends BaseMessageBusiness2 {
    private String groupId;

    public GroupDeleteBusiness(RequestParams params, Context context, String groupId) {
        super(params, context);
        this.groupId = groupId;
    }

    @Override
    public Object parseResponse(int statusCode, String responseString) {
        ResetEvent event = new ResetEvent();

        try {
            JSONObject jsonObject = new JSONObject(responseString);
            event.setFlag(jsonObject.optInt("state") == 1);
            event.setCount(jsonObject.optInt("code"));
            event.setText3(jsonObject.optString("message"));

            if (event.isFlag()) {
                DelLocalGroupService.start(context, groupId);
            }
        } catch (Exception e) {
            event.setFlag(false);
            event.setText3(getView());
        } finally {
            EventBus.getDefault().post(event);
        }

        return null;
    }


    @Override
    public void onFailure(int statusCode, String responseString) {
        ResetEvent event = new ResetEvent();
        event.setText3(responseString);
        EventBus.getDefault().post(event);
    }

    @Override
    public String detach() {
        return getTenantString(R.string.k_);
    }

}
