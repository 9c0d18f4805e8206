package com.melverel.cloudoffice.UI.Task.request2;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.SimpleResult;

/**
 * Posts a request and builds a SimpleResult tagged with userId.
 */
public class TaskUserRequest extends RxHttpTask {
    private String userId;
    private String keyword;

    public TaskUserRequest(Context context) {
        super(context);
    }

    /**
     * This sets userId, which tags the result, not the host; resolveHost sets the host.
     */
    public void toTestDomain(String keyword) {
        this.userId = keyword;
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected SimpleResult buildQueryModel(int resultCode, String resultStr) {
        return new SimpleResult(userId).parse(resultStr);
    }

    @Override
    protected SimpleResult buildModel(int error, String resultStr) {
        // Failure path: the result is still tagged with userId, so callers can tell which request
        // failed.
        SimpleResult result = new SimpleResult(userId);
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
     * Sets the host used by getHost; an empty value falls back to the current user code.
     */
    public void resolveHost(String domain) {
        this.keyword = domain;
    }

    protected int getConfigHost() {
        return R.string.hi;
    }
}
