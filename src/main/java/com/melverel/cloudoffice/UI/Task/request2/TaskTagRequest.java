package com.melverel.cloudoffice.UI.Task.request2;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskStringLists;

/**
 * Sends a GET and parses the response into TaskStringLists.
 */
public class TaskTagRequest extends RxHttpTask {
    private String keyword;

    public TaskTagRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected TaskStringLists buildQueryModel(int resultCode, String resultStr) {
        return (TaskStringLists) new TaskStringLists().parseJson(resultStr);
    }

    @Override
    protected TaskStringLists buildModel(int error, String resultStr) {
        TaskStringLists model = new TaskStringLists();
        model.setSuccess(false);
        model.setCode(error);
        model.setMessage(resultStr);
        return model;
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
        return R.string.of;
    }
}
