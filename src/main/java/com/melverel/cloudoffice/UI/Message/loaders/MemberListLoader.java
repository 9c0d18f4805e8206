package com.melverel.cloudoffice.UI.Message.loaders;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.api.response.FallbackResponse;

public class MemberListLoader extends PagedLoader {
    public MemberListLoader(Context context, RequestParams params) {
        super(context);
        this.params = params;
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected FallbackResponse onSuccess(int statusCode, String content) {
        return parseMemberList(statusCode, content);
    }

    @Override
    protected FallbackResponse onFailureResult(int statusCode, String content) {
        return buildMemberError(statusCode, content);
    }

    @Override
    public String getConfigHost() {
        return buildUrl();
    }

    protected FallbackResponse parseMemberList(int statusCode, String message) {
        FallbackResponse rsp = new FallbackResponse();
        return (FallbackResponse) rsp.parseResponse(message);
    }

    protected FallbackResponse buildMemberError(int statusCode, String message) {
        return new FallbackResponse(false, statusCode, message);
    }
}
