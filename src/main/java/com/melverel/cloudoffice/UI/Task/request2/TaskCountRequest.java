package com.melverel.cloudoffice.UI.Task.request2;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskGroupInfo;
import com.melverel.a.http.RequestParams;

/**
 * Sends a GET with the supplied params and parses the body into a TaskGroupInfo through parse, not
 * parseJson.
 */
public class TaskCountRequest extends RxHttpTask {
    private String keyword;

    public TaskCountRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected TaskGroupInfo buildQueryModel(int resultCode, String resultStr) {
        return new TaskGroupInfo().parse(resultStr);
    }

    @Override
    protected TaskGroupInfo buildModel(int error, String resultStr) {
        TaskGroupInfo groupInfo = new TaskGroupInfo();
        groupInfo.setCode(error);
        groupInfo.setMessage(resultStr);
        return groupInfo;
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
     * An empty or null keyword makes getHost use the current user code instead.
     */
    public void toTestDomain(String keyword) {
        this.keyword = keyword;
    }

    protected int getConfigHost() {
        return R.string.b_s;
    }
}
