package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.RemoveTgroupMemberEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Removes group members and posts one result event on every path.
 */
public class RemoveTgroupMembersBusiness extends BaseMsgBusiness {

    public RemoveTgroupMembersBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public void onSuccess(int code, String response) {
        RemoveTgroupMemberEvent event = new RemoveTgroupMemberEvent();
        try {
            JSONObject json = new JSONObject(response);
            // Success requires state to equal the integer 1; a missing state reads as 0.
            event.setState(json.optInt("state") == 1);
            event.setMessage(json.optString("message"));
        } catch (Exception e) {
            event.setState(false);
            event.setMessage(getErrorMessage());
        } finally {
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onFailure(int code, String response) {
        RemoveTgroupMemberEvent event = new RemoveTgroupMemberEvent();
        event.setMessage(response);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.api_im_tgroup_invite);
    }
}
