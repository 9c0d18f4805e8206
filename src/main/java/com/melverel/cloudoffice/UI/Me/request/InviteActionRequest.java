package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.InviteMessage;
import com.melverel.cloudoffice.UI.Me.event.common.InviteAcceptEvent;
import com.melverel.cloudoffice.Util.ApiUrls;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts an accept or other action on an invite and reports the outcome as InviteMessage events on
 * EventBus.
 */
public class InviteActionRequest extends BaseNetworkTask {

    private String inviteId;

    private String action;

    private String inviteRemark;


    public InviteActionRequest(Context context) {
        super(context);
        MethodBeat.i(77276);
        // A fresh params set per task, so parameters from another instance are not reused.
        params = new RequestParams();
        suppressMessage = false;
        MethodBeat.o(77276);
    }

    @Override
    public Object parseResponse(int what, String json) {
        MethodBeat.i(77277);
        try {
            JSONObject object = new JSONObject(json);
            // Success means state equals 1; a missing state counts as failure.
            boolean succ = object.optInt("state") == 1;
            String message = object.optString("message");

            // The accept event is posted only for a successful "agree"; it goes out before the
            // InviteMessage.
            if (succ && "agree".equals(action)) {
                InviteAcceptEvent event = new InviteAcceptEvent(object.optJSONObject("data"));
                EventBus.getDefault().post(event);
            }

            InviteMessage inviteMessage = new InviteMessage(succ, action, object.optInt("code"), message, inviteId, inviteRemark);
            // Marks the message handled; the failure path does not set this.
            inviteMessage.setHandled(true);
            EventBus.getDefault().post(inviteMessage);
        } catch (JSONException e) {
            // Malformed JSON is reported through onFailure with code 0 and a generic message.
            onFailure(0, context.getString(R.string.c26));
        }
        MethodBeat.o(77277);
        return null;
    }

    @Override
    public void onFailure(int what, String message) {
        MethodBeat.i(77278);
        EventBus.getDefault().post(new InviteMessage(false, action, 0, message, inviteId, inviteRemark));
        MethodBeat.o(77278);
    }

    @Override
    public String detach() {
        MethodBeat.i(77279);
        String result = ApiUrls.getInstance().getYunUrl(new int[]{R.string.bgk});
        MethodBeat.o(77279);
        return result;
    }

    /**
     * Fields are stored before the request so the response and failure handlers can echo them
     * back.
     */
    public void sendInvite(final String inviteId, final String action, String inviteRemark, boolean neceAlert) {
        MethodBeat.i(77280);
        this.inviteId = inviteId;
        this.action = action;
        this.inviteRemark = inviteRemark;
        params.put("invite_id", inviteId);
        params.put("action", action);


        executeRequest(HttpMethod.Post);
        MethodBeat.o(77280);
    }


}
