package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.event.SelectionEvent;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports results only through SelectionEvent.post. onFailure does nothing, so a transport failure
 * produces no event.
 */
public class ActionResultRequest extends DynamicBaseLoader {

    public ActionResultRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {

    }

    @Override
    public Object parseResponse(int httpCode, String response) {
        MethodBeat.i(51624);
        JSONObject object;
        try {
            object = new JSONObject(response);
            // optInt returns 0 for a missing key, so only an explicit state of 1 counts as
            // success.
            int state = object.optInt("state");
            int code = object.optInt("code");
            String message = object.optString("message");

            SelectionEvent.post(state == 1, code, message);
        } catch (JSONException e) {
            // Malformed JSON is only printed, and no SelectionEvent is posted.
            e.printStackTrace();
        }
        MethodBeat.o(51624);
        return null;
    }

    @Override
    public int getView() {

        return R.string.l9;
    }
}
