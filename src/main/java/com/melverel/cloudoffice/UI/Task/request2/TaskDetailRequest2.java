package com.melverel.cloudoffice.UI.Task.request2;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskCountResult;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Task detail request that returns a TaskCountResult; the path is built from the gid and the r2
 * resource.
 */
public class TaskDetailRequest2 extends RxHttpTask {
    private String gid;

    public void toTestDomain(String gid) {
        this.gid = gid;
    }

    public TaskDetailRequest2(RequestParams params, Context context) {
        super(params, context);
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
        return buildResult(statusCode, errorMessage);
    }

    @Override
    public String detach() {
        // The gid set by toTestDomain is used directly, with no fallback when it is null or empty.
        return buildPath(gid, new int[]{getConfigHost()});
    }

    /**
     * The scheme and the host resource are chosen together from isHttp; an empty idc adds no host
     * prefix.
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

    protected TaskCountResult parseResponseBody(int statusCode, String response) {
        return (TaskCountResult) new TaskCountResult().parse(response);
    }

    /**
     * The failure result carries the HTTP status as its error code and the message as passed in.
     */
    protected TaskCountResult buildResult(int statusCode, String errorMessage) {
        TaskCountResult result = new TaskCountResult();
        result.setCode(statusCode);
        result.setMessage(errorMessage);
        return result;
    }


    protected int getConfigHost() {
        return R.string.r2;
    }
}
