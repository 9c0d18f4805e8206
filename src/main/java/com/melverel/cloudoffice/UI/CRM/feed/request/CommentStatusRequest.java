package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.event.DynamicReplyEvent;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class CommentStatusRequest extends DynamicBaseLoader {

    protected int state;
    protected String message;
    protected String feedId;
    protected String commentId;
    protected int isDeleted;
    protected int code;

    public CommentStatusRequest(RequestParams params, Context context) {
        super(params, context);
        MethodBeat.i(51651);
        // The params must contain feed_id and comment_id. If either key is absent, the toString
        // call on the missing value fails in the constructor.
        this.feedId = params.get("feed_id").toString();
        this.commentId = params.get("comment_id").toString();
        MethodBeat.o(51651);
    }

    @Override
    public Object parseResponse(int httpCode, String response) {
        MethodBeat.i(51652);
        JSONObject object;
        try {
            object = new JSONObject(response);
            state = object.optInt("state");
            message = object.optString("message");
            code = object.optInt("code");
            // The data object is read only on success. If state is 1 and data is missing,
            // optJSONObject returns null and the next line throws a NullPointerException, which
            // the JSONException catch does not handle.
            if (state == 1) {
                JSONObject jsonObject = object.optJSONObject("data");
                isDeleted = jsonObject.optInt("is_del");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The state field is returned. If parsing failed it keeps its earlier value, which is 0 on
        // a fresh instance.
        Object result = state;
        MethodBeat.o(51652);
        return result;
    }

    @Override
    public void onResult(Object result) {
        MethodBeat.i(51653);
        super.onResult(result);
        // The event is built from the fields set in parseResponse, not from the result argument.
        DynamicReplyEvent dynamicReplyEvent = new DynamicReplyEvent(this.state, this.message, this.feedId, this.commentId, isDeleted, code);
        EventBus.getDefault().post(dynamicReplyEvent);
        MethodBeat.o(51653);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(51654);
        // The state, isDeleted and code fields are whatever was left from earlier parsing, or 0 if
        // none happened.
        DynamicReplyEvent dynamicReplyEvent = new DynamicReplyEvent(this.state, errorMessage, this.feedId, this.commentId, isDeleted, code);
        EventBus.getDefault().post(dynamicReplyEvent);
        MethodBeat.o(51654);
    }

    @Override
    public int getView() {

        return R.string.l3;
    }
}
