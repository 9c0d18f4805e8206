package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.KeywordModel;

public class ResultWithSourceBusiness extends TgroupBaseBusiness<KeywordModel> {
    private String source;

    @Override
    protected Object parseFailureResponse(int statusCode, String responseString) {
        return buildPlain(statusCode, responseString);
    }

    @Override
    protected Object parseError(int statusCode, String responseString) {
        return buildWithSource(statusCode, responseString);
    }

    public ResultWithSourceBusiness(RequestParams params, Context context, String tGroupId, String source) {
        super(params, context, tGroupId);
        this.source = source;
    }

    protected KeywordModel buildWithSource(int statusCode, String responseString) {
        return (KeywordModel) new KeywordModel(source).parse(responseString);
    }


    protected KeywordModel buildPlain(int statusCode, String responseString) {
        return new KeywordModel(false, statusCode, responseString);
    }

    @Override
    public String detach() {
        return formatString(getTid(), R.string.jx);
    }

    private String tid;

    public String getTid() {
        return tid;
    }
}
