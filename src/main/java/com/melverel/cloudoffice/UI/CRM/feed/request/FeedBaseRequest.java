package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.CRM.event.SelectionEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A feed request whose answer is only state, code and message; the result is posted as a
 * SelectionEvent, and a transport failure is posted as a failed one. Subclasses give the view
 * resource of their endpoint.
 */
public abstract class FeedBaseRequest extends DynamicBaseLoader {

    public FeedBaseRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        SelectionEvent.post(false, errorCode, errorMessage);
    }

    @Override
    public Object parseResponse(int httpCode, String response) {
        try {
            JSONObject object = new JSONObject(response);
            SelectionEvent.post(object.optInt("state") == 1, object.optInt("code"), object.optString("message"));
        } catch (JSONException e) {
            SelectionEvent.post(false, httpCode, e.getMessage());
        }
        return null;
    }
}
