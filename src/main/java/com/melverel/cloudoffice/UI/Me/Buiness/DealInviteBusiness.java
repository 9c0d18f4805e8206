package com.melverel.cloudoffice.UI.Me.Buiness;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Event.InviteDealEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles accepting or declining a group invite and reports the outcome as an InviteDealEvent on
 * the default EventBus.
 */
public class DealInviteBusiness extends BaseBusiness {
    private String action;

    public DealInviteBusiness(Context context) {
        super(context);

        params = new RequestParams();
    }

    @Override
    public void onSuccess(int code, String json) {
        try {
            JSONObject response = new JSONObject(json);
            // Only a "state" of exactly 1 counts as success; a missing or non-numeric state reads
            // as 0, which counts as failure.
            boolean state = response.optInt("state") == 1;
            String message = response.optString("message");
            // An accepted invite adds the joined group to the current account
            if (state && "agree".equals(action)) {
                AccountManager2.AccountGroup group = new AccountManager2.AccountGroup(response.optJSONObject("data"));
                YYWCloudOfficeApplication.getInstance().getAccount().addGroup(group);
            }

            // The event is posted on both success and server-side refusal; "state" tells
            // subscribers which one happened.
            InviteDealEvent inviteDealEvent = new InviteDealEvent(state, action, message);
            EventBus.getDefault().post(inviteDealEvent);
        } catch (JSONException e) {
            // Unparseable JSON is reported through the failure path with a generic network
            // message.
            onFailure(0, context.getString(R.string.network_exception_message));
        }

    }

    @Override
    public void onFailure(int code, String json) {
        InviteDealEvent inviteDealEvent = new InviteDealEvent(false, action, json);
        EventBus.getDefault().post(inviteDealEvent);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(new int[]{R.string.api_group_invite_url});
    }

    public void dealInvite(String inviteId, String action) {
        // The action is kept so the response handler knows whether to add the group; a second call
        // before the first reply overwrites it.
        this.action = action;
        // The request params are reused across calls, so a repeated call replaces these keys
        // rather than adding new ones.
        params.put("invite_id", inviteId);
        params.put("action", action);

        request(HttpRequestType.Post);
    }
}
