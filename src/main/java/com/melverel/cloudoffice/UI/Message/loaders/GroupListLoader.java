package com.melverel.cloudoffice.UI.Message.loaders;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.GroupInfoResponse;

public class GroupListLoader extends PagedLoader {
    private String groupId;

    public GroupListLoader(Context context, String id) {
        super(context);
        this.groupId = id;
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected GroupInfoResponse onSuccess(int statusCode, String content) {
        return parseGroupList(statusCode, content);
    }

    @Override
    protected GroupInfoResponse onFailureResult(int statusCode, String content) {
        return buildGroupError(statusCode, content);
    }

    @Override
    public String getConfigHost() {
        return buildUrl(R.string.id);
    }

    protected GroupInfoResponse parseGroupList(int statusCode, String message) {
        return (GroupInfoResponse) new GroupInfoResponse(groupId).parse(message);
    }

    protected GroupInfoResponse buildGroupError(int statusCode, String message) {
        return new GroupInfoResponse(statusCode, message);
    }
}
