package com.melverel.cloudoffice.UI.Me.action;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.event.common.EntityEvent;
import com.melverel.cloudoffice.UI.Me.entity.model.NearbyResult;
import com.melverel.cloudoffice.UI.Me.entity.model.NearbyResultParser;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class ShareContactTask extends BaseEventTask {
    public ShareContactTask(Context context) {
        // Params start as null and are only created when shareContactCard runs, so it must be
        // called before the request.
        super(null, context);
    }

    @Override
    public Object parseResponse(int statusCode, String responseString) {
        MethodBeat.i(77348);
        try {
            JSONObject json = new JSONObject(responseString);
            if (json.optInt("state") == 1) {
                NearbyResultParser parser = new NearbyResultParser();
                NearbyResult result = parser.parseResult(json);

                EventBus.getDefault().post(new EntityEvent(result));
            } else {
                // A state other than 1 is reported with code 0 and the server message.
                onFailure(0, json.optString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(0, e.getMessage());
        }

        MethodBeat.o(77348);
        return null;
    }

    public void shareContactCard(double longtitude, double latitude, String pushId, String contact) {
        MethodBeat.i(77349);
        // New params on each call, so values from an earlier share are not sent again.
        params = new RequestParams();
        // This needs a current user to be signed in, or a null dereference follows.
        String uid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        params.put("longitude", String.valueOf(longtitude));
        params.put("latitude", String.valueOf(latitude));
        params.put("pushare_id", pushId);

        params.put("action", "contact_card");
        // Bracketed keys send the payload as nested form fields.
        params.put("payload[gid]", contact);
        params.put("payload[user_id]", uid);

        executeRequest(HttpMethod.Post);
        MethodBeat.o(77349);
    }

}
