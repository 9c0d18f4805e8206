package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.InviteFriendInGroupEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Invites members into a group; the URL is built per group, so setGroupId must be called before
 * the request.
 */
public class InviteFriendInGroupBusiness extends BaseMsgBusiness {

    private String groupId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public InviteFriendInGroupBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public void onSuccess(int code, String response) {
        InviteFriendInGroupEvent event = new InviteFriendInGroupEvent();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Success requires state to equal the integer 1; a missing state reads as 0 and counts
            // as failure.
            event.setState(jsonObject.optInt("state") == 1);
            event.setMessage(jsonObject.optString("message"));
        } catch (Exception e) {
            event.setState(false);
            event.setMessage(getErrorMessage());
        } finally {
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onFailure(int code, String response) {
        InviteFriendInGroupEvent event = new InviteFriendInGroupEvent();
        // Failure leaves the state at its default and passes the raw response as the message.
        event.setMessage(response);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildResourceUrl(groupId, R.string.api_im_tgroup_invite);
    }
}
