package com.melverel.cloudoffice.UI.Me.action;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.common.StatusEvent;
import com.melverel.cloudoffice.UI.Me.event.common.TextPairEvent;
import com.melverel.cloudoffice.UI.Me.entity.model.ShareInfo;
import com.melverel.cloudoffice.Util.ApiUrls;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class PushShareTask extends BaseNetworkTask {

    /**
     * Empty until submitPushShare sets it, and the success event carries this value.
     */
    private String pushId = "";

    public PushShareTask(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public Object parseResponse(int statusCode, String responseString) {
        MethodBeat.i(77352);
        try {
            JSONObject json = new JSONObject(responseString);

            // Unlike the other share tasks, a failure here passes on the server's "code" rather
            // than 0.
            if (json.optInt("state") == 1) {
                EventBus.getDefault().post(new TextPairEvent(pushId, context.getString(R.string.c94)));
            } else {
                onFailure(json.optInt("code"), json.optString("message"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            onFailure(0, e.getMessage());
        }

        MethodBeat.o(77352);
        return null;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        MethodBeat.i(77353);
        EventBus.getDefault().post(new StatusEvent(statusCode, responseString));
        MethodBeat.o(77353);
    }

    @Override
    public String detach() {
        MethodBeat.i(77354);
        // The title is a URL built from a resource, not a display message.
        String url = ApiUrls.getInstance().getYunUrl(R.string.c8l);
        MethodBeat.o(77354);
        return url;
    }

    public void submitPushShare(ShareInfo result, String contact) {
        MethodBeat.i(77355);
        // Stored before the request so the success event can name it.
        pushId = result.getAction();

        // These are added to the params given to the constructor, so those params must not be
        // null.
        params.put("pushare_id", result.getPushareId());
        params.put("sign", result.getSign());
        params.put("stime", result.getStime());

        // An empty contact falls back to the current user's code.
        contact = TextUtils.isEmpty(contact) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : contact;

        params.put("gid", contact);

        executeRequest(HttpMethod.Post);
        MethodBeat.o(77355);
    }
}
