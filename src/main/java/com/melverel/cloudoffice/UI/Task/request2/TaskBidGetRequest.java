package com.melverel.cloudoffice.UI.Task.request2;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetailResult;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Bid request sent with GET, returning a TaskDetailResult from the path built from the gid and r4.
 */
public class TaskBidGetRequest extends RxHttpTask {
    private int bid;
    private String gid;

    public void toTestDomain(String gid) {
        this.gid = gid;
    }

    /**
     * Also puts "bid" into the request parameters, so later calls replace the value that is sent.
     */
    public void setBid(int bid) {
        this.bid = bid;
        putParam("bid", bid);
    }

    public TaskBidGetRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * This is the only one of these bid and detail requests that returns Get here.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected Object onSuccess(int statusCode, String response) {
        return parseResponseBody(statusCode, response);
    }

    @Override
    protected Object onFailureResult(int statusCode, String errorMessage) {
        return buildResult(statusCode, errorMessage);
    }

    protected TaskDetailResult parseResponseBody(int statusCode, String response) {
        return (TaskDetailResult) new TaskDetailResult().parse(response);
    }

    protected TaskDetailResult buildResult(int statusCode, String errorMessage) {
        TaskDetailResult result = new TaskDetailResult();
        result.setCode(statusCode);
        result.setMessage(errorMessage);
        return result;
    }

    @Override
    public String detach() {
        // The gid is not replaced with a default, so it should be set before the path is built.
        return buildPath(gid, new int[]{getConfigHost()});
    }

    /**
     * Base URL is scheme, then idc if it is non-empty, then the configured host and a trailing
     * slash.
     */
    @Override
    protected String getBaseUrl() {
        // 根据配置选择 http 或 https 及对应的主机
        boolean isHttp = SettingManager.getInstance().getConfigureSettings().isHttp();
        StringBuilder builder = new StringBuilder();
        builder.append(isHttp ? "http://" : "https://");
        String idc = resolveIdc();
        if (!TextUtils.isEmpty(idc)) {
            builder.append(idc);
        }
        return builder.append(getResourceText(isHttp ? R.string.bd9 : R.string.bd6)).append("/").toString();
    }

    protected int getConfigHost() {
        return R.string.r4;
    }
}
