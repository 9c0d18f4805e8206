package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedDetailRequest extends DynamicBaseLoader {

    private String message;
    private int state;
    private int isDeleted;
    private int feedDeleted;
    private int customerDeleted;
    private int customerOpen;
    private int feedCommentDeleted;

    public FeedDetailRequest(RequestParams requestParams, Context context, CRMViewCallback mViewCallback) {
        super(requestParams, context, mViewCallback);
    }

    @Override
    public Object parseResponse(int httpCode, String response) {
        MethodBeat.i(51634);
        JSONObject object;
        try {
            object = new JSONObject(response);
            state = object.optInt("state");
            message = object.optString("message");

            // The deletion and open flags are read only on success. If state is 1 and data is
            // absent, optJSONObject returns null and the next line throws a NullPointerException.
            if (state == 1) {
                JSONObject jsonObject = object.optJSONObject("data");
                isDeleted = jsonObject.optInt("is_del");
                feedDeleted = jsonObject.optInt("feed_del");
                customerDeleted = jsonObject.optInt("customer_del");
                customerOpen = jsonObject.optInt("customer_open");
                feedCommentDeleted = jsonObject.optInt("feed_comment_del");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Object result = state;
        MethodBeat.o(51634);
        return result;
    }

    @Override
    public void onResult(Object result) {
        MethodBeat.i(51635);
        super.onResult(result);
        // The flags come from fields, so they keep their defaults of 0 when state was not 1.
        uiCallback.onCountsUpdated(feedDeleted, customerDeleted, customerOpen, feedCommentDeleted, message, state);
        MethodBeat.o(51635);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(51636);
        // -1 in every flag tells subscribers the state is unknown rather than 0 meaning "not
        // deleted".
        uiCallback.onCountsUpdated(-1, -1, -1, -1, errorMessage, state);
        MethodBeat.o(51636);
    }

    @Override
    public int getView() {
        return R.string.l7;
    }
}
