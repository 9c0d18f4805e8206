package com.melverel.cloudoffice.push.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.log.NoOpMessageParser;
import com.melverel.a.http.RequestParams;

/**
 * Request wrapper whose success and failure bodies are both parsed the same way, so callers get a
 * parser either way.
 */
public class SimpleResultBusiness extends ListPresenter<NoOpMessageParser> {

    public SimpleResultBusiness(RequestParams mParams, Context mContext) {
        super(mParams, mContext);
    }

    @Override
    protected NoOpMessageParser parseSuccessResult(int code, String content) {
        // The success and failure bodies go through the same parse, so a caller cannot tell them
        // apart by the result type alone.
        return (NoOpMessageParser) new NoOpMessageParser().parse(content);
    }

    @Override
    protected NoOpMessageParser parseFailResult(int code, String content) {
        return (NoOpMessageParser) new NoOpMessageParser().parse(content);
    }

    @Override
    public String getUrl() {
        // The URL comes from the same string resource as RegisterMobileDeviceBusiness; the two
        // requests differ only in their "method" parameter.
        return buildUrl("", new int[]{R.string.k2});
    }

}
