package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.ClearResult;

/**
 * Same shape as TextMessageBusiness, but the results are ClearResult objects.
 */
public class MessageEntityBusiness2 extends TgroupBaseBusiness<ClearResult> {


    public MessageEntityBusiness2(RequestParams params, Context context) {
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
     * On error only the text is kept as the message; the status code is not recorded.
     */
    protected ClearResult createTextEntity(int httpStatusCode, String errorText) {
        ClearResult errorEntity = new ClearResult();
        errorEntity.setMessage(errorText);
        return errorEntity;
    }

    /**
     * On success the status code and the raw, unparsed body are both stored.
     */
    protected ClearResult createEntity(int httpStatusCode, String errorText) {
        ClearResult errorEntity = new ClearResult();
        errorEntity.setCode(httpStatusCode);
        errorEntity.setJson(errorText);
        return errorEntity;
    }

    @Override
    public String getTitle() {
        return getTenantString(R.string.kz);
    }

}
