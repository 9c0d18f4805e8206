package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.event.CustomerDynamicResponse;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the parsed CustomerDynamicResponse on the EventBus. Malformed JSON and failures post
 * nothing.
 */
public class DynamicActionLoader extends DynamicBaseLoader {
    public DynamicActionLoader(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        MethodBeat.i(51597);
        try {
            JSONObject jsonObject = new JSONObject(response);
            CustomerDynamicResponse dynamicResponse = CustomerDynamicResponse.fromJson(jsonObject);
            EventBus.getDefault().post(dynamicResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(51597);
        return null;
    }

    @Override
    public int getView() {
        return R.string.la;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        //NoOP
    }
}
