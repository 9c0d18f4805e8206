package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.ListEvent;
import com.melverel.cloudoffice.UI.Message.event.ListEvent2;

import java.util.ArrayList;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class MessageStateBusiness extends BaseMessageBusiness2 {
    private String ids, target;
    private int type;

    public MessageStateBusiness(RequestParams params, Context context, String ids, String target) {
        super(params, context);
        this.ids = ids;
        this.target = target;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Object parseResponse(int statusCode, String responseString) {
        ListEvent event = new ListEvent();
        event.setTitle(target);
        event.setItems(toTestDomain(ids));
        event.setCount2(type);

        try {
            JSONObject jsonObject = new JSONObject(responseString);
            event.setFlag(jsonObject.optInt("state") == 1);
            event.setCount(jsonObject.optInt("code"));
            if(event.isFlag()) {
                event.setText3(context.getString(R.string.auy));
            } else {
                String message = jsonObject.optString("message");

                event.setText3(message);
            }
        } catch (Exception e) {
            event.setFlag(false);
            event.setText3(getResourceText(R.string.bt8));
        } finally {
            ListEvent2.postList(event.getItems());
            EventBus.getDefault().post(event);
        }

        return null;
    }

    public static ArrayList<String> toTestDomain(String ids) {
        String[] list = ids.split(",");
        ArrayList<String> resultIds = new ArrayList<>();

        for (String id : list) {
            resultIds.add(id);
        }

        return resultIds;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        ListEvent event = new ListEvent();
        event.setTitle(target);
        event.setCount2(type);
        event.setText3(responseString);
        EventBus.getDefault().post(event);
    }

    @Override
    public String detach() {
        return type == 1 ? getTenantString(R.string.ju) : getTenantString(R.string.js);
    }

    public void setMethod(HttpMethod method) {
        executeRequest(method);
    }

}
