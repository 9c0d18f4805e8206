/*
 * Configures an HTTP GET task that loads a task category list and turns each response into a
 * TaskCategoryListModel carrying the configured type. The request path combines a search keyword
 * with a string resource, and falls back to the current user's code when no keyword is set. Call
 * setType and toTestDomain before the request runs, because type is read when a response is parsed
 * and keyword when the path is built.
 */
package com.melverel.cloudoffice.UI.Task.request2;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryListModel;

/**
 * 任务列表加载器
 *
 */
public class TaskListLoader extends RxHttpTask {
    private String keyword;
    private int type;

    public TaskListLoader(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    /**
     * Successful responses are parsed as JSON into a model created with the current type.
     */
    protected TaskCategoryListModel buildSearchRequest(int what, String response) {
        return (TaskCategoryListModel) new TaskCategoryListModel(type).parseJson(response);
    }

    /**
     * Failures are not parsed: the model is marked unsuccessful and carries the request code and
     * the raw response text as its message.
     */
    protected TaskCategoryListModel buildListRequest(int what, String response) {
        TaskCategoryListModel taskCategoryListModel = new TaskCategoryListModel(type);
        taskCategoryListModel.setSuccess(false);
        taskCategoryListModel.setCode(what);
        taskCategoryListModel.setMessage(response);
        return taskCategoryListModel;
    }

    protected int getConfigHost() {
        return R.string.og;
    }

    @Override
    public String detach() {
        return buildPath(getConfigAltHost(), new int[]{getConfigHost()});
    }

    /**
     * A null or empty keyword falls back to the current user's code.
     */
    protected String getConfigAltHost() {
        return TextUtils.isEmpty(keyword) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : keyword;
    }

    @Override
    protected Object parseSuccess(int what, String response) {
        return buildSearchRequest(what, response);
    }

    @Override
    protected Object parseFailure(int what, String response) {
        return buildListRequest(what, response);
    }

    public void toTestDomain(String keyword) {
        this.keyword = keyword;
    }

    public void setType(int type) {
        this.type = type;
    }
}
