package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.UnreadCountEvent;

/**
 * Hands back an UnreadCountEvent built from the raw reply, for both success and error.
 */
public class NoticeMessageBusiness extends TgroupBaseBusiness {

    public NoticeMessageBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected Object parseFailureResponse(int resCode, String json) {
        return createTextEntity(resCode, json);
    }

    @Override
    protected Object parseError(int resCode, String json) {
        return createEntity(resCode, json);
    }

    /**
     * The error text becomes the message and the status code is discarded.
     */
    protected UnreadCountEvent createTextEntity(int httpStatusCode, String errorText) {
        UnreadCountEvent errorEntity = new UnreadCountEvent();
        errorEntity.setMessage(errorText);
        return errorEntity;
    }

    /**
     * Sets the code and the raw json, from which setJson reads the state, message and count.
     */
    protected UnreadCountEvent createEntity(int httpStatusCode, String errorText) {
        UnreadCountEvent errorEntity = new UnreadCountEvent();
        errorEntity.setCode(httpStatusCode);
        errorEntity.setJson(errorText);
        return errorEntity;
    }

    @Override
    public String getTitle() {
        return getTenantString(R.string.ji);
    }

}
