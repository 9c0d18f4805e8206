package com.melverel.cloudoffice.UI.Task.request2;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.KeyValueResult;

/**
 * Posts a keyword request and builds a KeyValueResult that carries the userId and groupId set on
 * this instance.
 */
public class TaskKeywordRequest extends RxHttpTask {
    private String groupId;
    private String userId;
    private String keyword;

    public TaskKeywordRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected KeyValueResult buildQueryModel(int resultCode, String resultStr) {
        // userId and groupId must be set before the response arrives; they are read here, not when
        // the request is created.
        return (KeyValueResult) new KeyValueResult(userId, groupId).parseJson(resultStr);
    }

    @Override
    protected KeyValueResult buildModel(int error, String resultStr) {
        // Failure result: the error code and raw response text go into code and message, and
        // success is forced false.
        KeyValueResult result = new KeyValueResult(userId, groupId);
        result.setSuccess(false);
        result.setCode(error);
        result.setMessage(resultStr);
        return result;
    }

    @Override
    public String detach() {
        return buildPath(getHost(), getConfigHost());
    }

    // Falls back to the application's current code when no host was set
    protected String getHost() {
        String host = keyword;
        if (TextUtils.isEmpty(host)) {
            host = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        return host;
    }

    /**
     * The value stored here is what getHost returns; an empty string falls back the same way as
     * null.
     */
    public void toTestDomain(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Despite the name, this sets userId, which is copied into every result this request builds.
     */
    public void resolveHost(String domain) {
        userId = domain;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    protected int getConfigHost() {
        return R.string.oi;
    }
}
