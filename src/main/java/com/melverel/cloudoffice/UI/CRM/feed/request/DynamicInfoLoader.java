package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;
import com.melverel.cloudoffice.Base.http.HttpMethod;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicInfoLoader extends DynamicBaseLoader {
    public DynamicInfoLoader(RequestParams params, Context context, CRMViewCallback callback) {
        super(params, context, callback);
    }

    /**
     * Returns a DynamicFeed when state is 1, the server message string when it is not, or a fixed
     * string resource when the JSON is malformed. onResult tells these apart by type.
     */
    @Override
    public Object parseResponse(int statusCode, String response) {
        MethodBeat.i(51588);
        Object resp = null;
        try {
            JSONObject root = new JSONObject(response);
            int state = root.optInt("state");
            int code = root.optInt("code");
            String message = root.optString("message");
            if (state == 1) {
                JSONObject data = root.optJSONObject("data");
                // When data is missing, a null is passed to fromJsonNoContext.
                resp = DynamicFeed.fromJsonNoContext(data);
            } else {
                resp = message;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            resp = context.getString(R.string.c26);
        }

        MethodBeat.o(51588);
        return resp;
    }

    @Override
    public void executeRequest(HttpMethod httpMethod) {
        MethodBeat.i(51589);
        super.executeRequest(httpMethod);
        MethodBeat.o(51589);
    }

    @Override
    public void onResult(Object o) {
        MethodBeat.i(51590);
        super.onResult(o);
        // The String check has to come before the cast, because error messages arrive as a String.
        if (o instanceof String) {
            uiCallback.onMessage((String) o);
        } else if (o != null) {
            DynamicFeed feed = (DynamicFeed) o;
            uiCallback.onDetailLoaded(feed);
        }
        MethodBeat.o(51590);
    }

    @Override
    public void onFailure(int statusCode, String error) {
        MethodBeat.i(51591);
        // Transport failures go to the same message channel as server-side errors.
        uiCallback.onMessage(error);
        MethodBeat.o(51591);
    }

    @Override
    public int getView() {
        return R.string.l8;
    }
}
