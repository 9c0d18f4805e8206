package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.CompanyNameEvent;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.a.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改群组名称
 */
public class GroupNameRequest extends BaseNetworkTask {
    private String groupId;

    private String groupName;

    public GroupNameRequest(Context context) {
        super(context);

        // The constructor replaces any params with a new empty set, which updateName fills.
        params = new RequestParams();

    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public Object parseResponse(int code, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int state_code = jsonObject.optInt("code");
            String message = "";
            // Success and failure both end in a CompanyNameEvent; failures go through onFailure so
            // listeners see one event type.
            if (jsonObject.optInt("state") == 1) {
                message = context.getString(R.string.d_6);
                EventBus.getDefault().post(new CompanyNameEvent(true, state_code, message, groupId, groupName));
            } else {
                message = jsonObject.optString("message");
                onFailure(state_code, message);
            }
        } catch (JSONException e) {
            // Code 0 marks a response that is not valid JSON.
            onFailure(0, context.getString(R.string.c26));
        }
        return null;
    }

    @Override
    public void onFailure(int code, String err) {
        EventBus.getDefault().post(new CompanyNameEvent(false, code, err, groupId, groupName));
    }

    @Override
    public String detach() {
        return ApiUrls.getInstance().getYunUrlWithPath(R.string.bb7, groupId);
    }


    /** Keeps the new name until toTestDomain names the group and sends it. */
    public void resolveHost(String groupName) {
        this.groupName = groupName;
    }

    /** Sets the group to rename and sends the name given to resolveHost. */
    public void toTestDomain(String groupId) {
        setGroupId(groupId);
        updateName(groupName);
    }

    public void updateName(String groupName) {
        // The name is stored before sending so the event can report the name asked for.
        this.groupName = groupName;
        params.put("gp_name", groupName);
        executeRequest(HttpMethod.Post);
    }
}
