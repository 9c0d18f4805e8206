package com.melverel.cloudoffice.UI.Task.request2;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskUserListResult;
import com.melverel.cloudoffice.Util.config.SettingManager;

import org.json.JSONArray;

/**
 * Sends an allow list; whether needAuth is set decides both the HTTP method and whether results
 * are marked as loaded.
 */
public class TaskAllowRequest extends RxHttpTask {
    private JSONArray allowList;
    private String gid;
    private boolean needAuth = true;

    public TaskAllowRequest(RequestParams params, Context context) {
        super(params, context);
    }

    public void toTestDomain(String gid) {
        this.gid = gid;
    }

    /**
     * Entries are sent as "allow[0]", "allow[1]" and so on. An empty array still sends "allow" as
     * an empty string so the list is cleared, while null sends nothing.
     */
    public void setAllowList(JSONArray allowList) {
        this.allowList = allowList;
        if (allowList != null) {
            if (allowList.length() > 0) {
                for (int i = 0; i < allowList.length(); i++) {
                    putParam("allow[" + i + "]", allowList.optString(i));
                }
            } else {
                // 空列表时提交空的 allow 参数
                putParam("allow", "");
            }
        }
    }

    public void setNeedAuth(boolean needAuth) {
        this.needAuth = needAuth;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        // needAuth true, the default, gives Get; false gives Post.
        return needAuth ? HttpMethod.Get : HttpMethod.Post;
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
        return buildPath(gid, new int[]{getConfigHost()});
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
     * Only needAuth requests mark the result as loaded, and this is done before parsing.
     */
    protected TaskUserListResult parseResponseBody(int statusCode, String response) {
        TaskUserListResult result = new TaskUserListResult();
        if (needAuth) {
            result.markLoaded();
        }
        return (TaskUserListResult) result.parse(response);
    }

    /**
     * Failure results are marked the same way as successful ones, so needAuth callers see them as
     * loaded either way.
     */
    protected TaskUserListResult buildResult(int statusCode, String errorMessage) {
        TaskUserListResult result = new TaskUserListResult();
        if (needAuth) {
            result.markLoaded();
        }
        result.setCode(statusCode);
        result.setMessage(errorMessage);
        return result;
    }

    protected int getConfigHost() {
        return R.string.r5;
    }
}
