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
 * Request that sends a bid; the path is built from the gid and the r3 resource.
 */
public class TaskBidRequest extends RxHttpTask {
    private int bid;
    private String gid;

    public void toTestDomain(String gid) {
        this.gid = gid;
    }

    /**
     * Besides the field, this also adds "bid" to the request parameters, so calling it twice
     * overwrites the earlier value.
     */
    public void setBid(int bid) {
        this.bid = bid;
        putParam("bid", bid);
    }

    public TaskBidRequest(RequestParams params, Context context) {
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

    protected TaskCountResult parseResponseBody(int statusCode, String response) {
        return (TaskCountResult) new TaskCountResult().parse(response);
    }

    protected TaskCountResult buildResult(int statusCode, String errorMessage) {
        TaskCountResult result = new TaskCountResult();
        result.setCode(statusCode);
        result.setMessage(errorMessage);
        return result;
    }

    @Override
    public String detach() {
        // The gid is used as it stands, with no fallback to the current user code as in
        // TaskListRequest2.
        return buildPath(gid, new int[]{getConfigHost()});
    }

    /**
     * The scheme and host suffix both follow the isHttp setting; the idc prefix is added only when
     * it is non-empty.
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
        return R.string.r3;
    }
}
