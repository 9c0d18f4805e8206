package com.melverel.cloudoffice.UI.Task.request2;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.KeyValueResult;

/**
 * Request whose results carry the search key and value set on it, so replies and errors can be
 * matched back to the search that produced them.
 */
public class TaskListRequest2 extends RxHttpTask {

    private String gid;
    private String searchKey;
    private String searchValue;

    public TaskListRequest2(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String response) {
        return parseResponseBody(statusCode, response);
    }

    @Override
    protected Object onFailureResult(int statusCode, String errorMessage) {
        return buildErrorResult(statusCode, errorMessage);
    }

    /**
     * The search key and value are copied into the result before parsing, so they reflect whatever
     * was set at the time the reply arrives.
     */
    protected KeyValueResult parseResponseBody(int statusCode, String response) {
        return (KeyValueResult) new KeyValueResult(searchKey, searchValue).parseJson(response);
    }

    /**
     * Failure results carry the same search key and value as successful ones, with the HTTP status
     * as the code.
     */
    protected KeyValueResult buildErrorResult(int statusCode, String errorMessage) {
        KeyValueResult result = new KeyValueResult(searchKey, searchValue);
        result.setSuccess(false);
        result.setCode(statusCode);
        result.setMessage(errorMessage);
        return result;
    }

    @Override
    public String detach() {
        // The path uses the gid, or the current user code when gid is empty, plus the resource
        // named by getConfigHost.
        return buildPath(getConfigAltHost(), new int[]{getConfigHost()});
    }

    protected int getConfigHost() {
        return R.string.oh;
    }

    protected String getConfigAltHost() {
        // 未设置 gid 时使用应用当前的默认值
        return TextUtils.isEmpty(gid) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : gid;
    }

    /**
     * Stores the gid used in the request path; null or empty falls back to the current user code.
     */
    public void toTestDomain(String gid) {
        this.gid = gid;
    }

    /**
     * Sets the search key that is echoed back in every result.
     */
    public void resolveHost(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }
}
