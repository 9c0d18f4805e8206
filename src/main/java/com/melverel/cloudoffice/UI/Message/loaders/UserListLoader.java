package com.melverel.cloudoffice.UI.Message.loaders;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.GroupInfoResponse;

public class UserListLoader extends PagedLoader {
    public UserListLoader(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected GroupInfoResponse onSuccess(int statusCode, String content) {
        return parseUserList(statusCode, content);
    }

    @Override
    protected GroupInfoResponse onFailureResult(int statusCode, String content) {
        return buildUserError(statusCode, content);
    }

    @Override
    public String getConfigHost() {
        return buildUrl(R.string.ic);
    }

    protected GroupInfoResponse parseUserList(int statusCode, String message) {
        return (GroupInfoResponse) new GroupInfoResponse().parse(message);
    }

    protected GroupInfoResponse buildUserError(int statusCode, String message) {
        return new GroupInfoResponse(statusCode, message);
    }
}
