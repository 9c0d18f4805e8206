package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.RemoveTgroupMemberEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The remove members business of the chat part: removes members from a group (tid and
 * remove_members in the params) through the endpoint RemoveTgroupMembersBusiness uses, and posts
 * one RemoveTgroupMemberEvent on every path.
 */
public class RemoveMembersBusiness extends BaseMessageBusiness2 {

    public RemoveMembersBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    private ArrayList members;

    public void setMembers(ArrayList members) {
        this.members = members;
    }

    @Override
    public Object parseResponse(int statusCode, String responseString) {
        RemoveTgroupMemberEvent event = new RemoveTgroupMemberEvent();
        try {
            JSONObject json = new JSONObject(responseString);
            event.setState(json.optInt("state") == 1);
            event.setMessage(json.optString("message"));
        } catch (Exception e) {
            event.setState(false);
        } finally {
            EventBus.getDefault().post(event);
        }
        return null;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        RemoveTgroupMemberEvent event = new RemoveTgroupMemberEvent();
        event.setMessage(responseString);
        EventBus.getDefault().post(event);
    }

    @Override
    public String detach() {
        return HttpUtils.buildUserUrl(R.string.api_im_tgroup_invite);
    }
}
