package com.melverel.cloudoffice.UI.Task.request2;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.Util.config.SettingManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request whose result keeps the raw JSON reply and the "data" value as it stands, with no typed
 * parsing.
 */
public class TaskJsonRequest extends RxHttpTask<TaskResult> {

    private String gid;

    public TaskJsonRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String response) {
        return parseJsonResponse(statusCode, response);
    }

    @Override
    protected Object onFailureResult(int statusCode, String errorMessage) {
        return buildResult(statusCode, errorMessage);
    }

    /**
     * If the reply is not valid JSON, a failure result built from the status code is returned.
     */
    protected TaskResult parseJsonResponse(int statusCode, String response) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return buildResult(statusCode, e.getMessage());
        }
        TaskResult taskResult = new TaskResult();
        // Only a "state" value of exactly 1 counts as success.
        taskResult.setState(jsonObject.optInt("state") == 1);
        taskResult.setMessage(jsonObject.optString("message"));
        taskResult.code = jsonObject.optInt("code");
        taskResult.json = response;
        taskResult.setData(jsonObject.opt("data"));
        return taskResult;
    }

    /**
     * Failure results leave the state unset, and the HTTP status becomes the code.
     */
    protected TaskResult buildResult(int statusCode, String errorMessage) {
        TaskResult result = new TaskResult();
        result.setCode(statusCode);
        result.setMessage(errorMessage);
        return result;
    }

    @Override
    public String detach() {
        return buildPath(getConfigAltHost(), new int[]{getConfigHost()});
    }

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

    /**
     * A null or empty gid falls back to the current user code from the application.
     */
    protected String getConfigAltHost() {
        // 未设置 gid 时使用应用当前的默认值
        return TextUtils.isEmpty(gid) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : gid;
    }

    protected int getConfigHost() {
        return R.string.r6;
    }
}
