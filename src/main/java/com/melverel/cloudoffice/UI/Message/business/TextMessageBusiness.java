package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.CodeIdResult;

/**
 * Wraps the raw server reply in a CodeIdResult for both the success and the error path.
 */
public class TextMessageBusiness extends TgroupBaseBusiness<CodeIdResult> {

    public TextMessageBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected Object parseFailureResponse(int resCode, String json) {
        return createEntity(resCode, json);
    }

    @Override
    protected Object parseError(int resCode, String json) {
        return createTextEntity(resCode, json);
    }

    /**
     * The error path keeps only the text as the message; the status code is dropped.
     */
    protected CodeIdResult createTextEntity(int httpStatusCode, String errorText) {
        CodeIdResult errorEntity = new CodeIdResult();
        errorEntity.setMessage(errorText);
        return errorEntity;
    }

    /**
     * The success path stores the status through setCode2 and keeps the raw body as json,
     * unparsed.
     */
    protected CodeIdResult createEntity(int httpStatusCode, String errorText) {
        CodeIdResult errorEntity = new CodeIdResult();
        errorEntity.setCode2(httpStatusCode);
        errorEntity.setJson(errorText);
        return errorEntity;
    }

    @Override
    public String getTitle() {
        return getTenantString(R.string.kx);
    }

}
