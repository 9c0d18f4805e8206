package com.melverel.cloudoffice.UI.Me.response;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.crm.CrmPermission;
import com.melverel.cloudoffice.UI.Me.request3.ActionCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoTask extends BaseNetworkTask {

    private ActionCallback callback;

    public UserInfoTask(Context context, ActionCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public Object parseResponse(int statusCode, String responseString) {
        MethodBeat.i(77327);
        System.out.println("statusCode = [" + statusCode + "], responseString = [" + responseString + "]");
        try {
            // Fields are read with opt* calls, so a missing "state" gives 0 and a missing
            // "message" gives an empty string rather than an exception.
            JSONObject json = new JSONObject(responseString);
            int state = json.optInt("state");
            String msg = json.optString("message");
            CrmPermission userInfo = CrmPermission.parse(json.optJSONObject("data"));
            // The callback runs inside parsing, so it sees the result before onResult is called;
            // parseResponse itself always returns null.
            callback.onResult(userInfo, state, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(77327);
        return null;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {

    }

    @Override
    public void onResult(Object object) {
        MethodBeat.i(77328);
        super.onResult(object);
        MethodBeat.o(77328);
    }

    @Override
    public String detach() {
        MethodBeat.i(77329);
        String formatQuery = getString(R.string.jn);
        MethodBeat.o(77329);
        return formatQuery;
    }
}
