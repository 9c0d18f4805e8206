package com.melverel.cloudoffice.UI.Me.Buiness;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Event.GetInviteInfoEvent;
import com.melverel.cloudoffice.UI.user.login.entity.Account.Invite;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the details of a group invite and posts them as a GetInviteInfoEvent.
 */
public class GetInviteGroupInfoBusiness extends BaseBusiness {
    private String inviteId;
    private String gid;

    public GetInviteGroupInfoBusiness(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(int code, String json) {
        try {
            JSONObject response = new JSONObject(json);
            if (response.optInt("state") == 1) {
                // "data", "avatar" and "name" are required: if any is missing, a JSONException
                // sends the generic network failure.
                JSONObject data = response.getJSONObject("data");
                Invite invite = new Invite();
                invite.setAvatar(data.getString("avatar"));
                // "gid" and "invite_counts" are optional and fall back to an empty string and 0.
                invite.setGid(data.optString("gid"));
                invite.setName(data.getString("name"));
                invite.setInviteCounts(data.optInt("invite_counts"));
                // The invite id comes from the request, not from the response.
                invite.setInviteId(inviteId);

                EventBus.getDefault().post(new GetInviteInfoEvent(true, "", invite));
            } else {
                onFailure(0, response.optString("message"));
            }
        } catch (JSONException e) {
            onFailure(0, context.getString(R.string.network_exception_message));
        }

    }

    @Override
    public void onFailure(int code, String json) {
        EventBus.getDefault().post(new GetInviteInfoEvent(false, json));
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildPathUrl(R.string.api_ginfo_invite_info_url, gid);
    }

    /**
     * The gid and invite id are stored before the request, because getUrl and the success handler
     * read them.
     */
    public void requestInviteInfo(String gid, String inviteId) {
        this.gid = gid;
        this.inviteId = inviteId;
        params.put("invite_id", inviteId);
        request(HttpRequestType.Get);
    }
}
