package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.event.StateEvent;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class GroupCleanBusiness extends BaseMessageBusiness2 {
    private String groupId;

    public GroupCleanBusiness(Context context) {
        super(context);
    }

    @Override
    public Object parseResponse(int statusCode, String responseString) {
        StateEvent event = new StateEvent(true, groupId);

        try {
            JSONObject jsonObject = new JSONObject(responseString);
            event.setFlag(jsonObject.optInt("state") == 1);
            event.setCount(jsonObject.optInt("code"));
            String message = jsonObject.optString("message");

            event.setText3(message);

            TgroupManager.getInstance().removeTgroup(groupId);
            TgroupStore.getInstance().deleteTgroup(groupId);
        } catch (Exception e) {
            event.setFlag(false);
        } finally {
            EventBus.getDefault().post(event);
        }

        return null;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        StateEvent event = new StateEvent(true, groupId);
        event.setText3(responseString);
        event.setChecked(false);
        EventBus.getDefault().post(event);
    }

    @Override
    public String detach() {
        return getTenantString(R.string.qc);
    }

    public void toTestDomain(String groupId) {
        this.groupId = groupId;
        putParam("", groupId);
        executeRequest(HttpMethod.Post);
    }

}
