package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.UI.Message.model.GroupSummary;

public class DistinguishQrcodeBusiness extends TgroupBaseBusiness {
    private String url;

    @Override
    protected Object parseFailureResponse(int statusCode, String responseString) {
        return buildQrcode(statusCode, responseString);
    }

    @Override
    protected Object parseError(int statusCode, String responseString) {
        return parseQrcode(statusCode, responseString);
    }


    public DistinguishQrcodeBusiness(RequestParams params, Context context, String url) {
        super(params, context);
        this.url = url;
    }

    protected GroupSummary parseQrcode(int statusCode, String responseString) {
        Logger.debug("DistinguishTalkGroupQrcodeBusiness responseString=" + responseString);

        return (GroupSummary) new GroupSummary().parse(responseString);
    }

    protected GroupSummary buildQrcode(int statusCode, String responseString) {
        return new GroupSummary(false, statusCode, responseString);
    }

    @Override
    public String detach() {
        Logger.debug("DistinguishTalkGroupQrcodeBusiness url=" + url);
        return url;
    }


    @Override
    protected String applyUrlFilter(String url) {
        return url;
    }

    public void setMethod(HttpMethod method) {
        execute(method);
    }
}
