package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.model.GroupList;

public class CircleSelectRequest extends BaseCircleRequest {
    public CircleSelectRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected GroupList buildTextResult(int errorCode, String validResponse) {
        return (GroupList) new GroupList().fromJson(validResponse);
    }

    /**
     * A failed status gives a list with false state, the code and the message.
     */
    @Override
    protected GroupList buildStatusResult(int errorCode, String message) {
        return new GroupList(false, errorCode, message);
    }
}
