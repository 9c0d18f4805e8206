package com.melverel.cloudoffice.UI.Task.request2;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.BooleanResult;

/**
 * Posts a detail request and parses the response into a BooleanResult.
 */
public class TaskDetailRequest extends RxHttpTask {
    private String keyword;

    public TaskDetailRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected BooleanResult buildQueryModel(int resultCode, String resultStr) {
        return new BooleanResult().parseJson(resultStr);
    }

    @Override
    protected BooleanResult buildModel(int error, String resultStr) {
        BooleanResult booleanResult = new BooleanResult();
        booleanResult.setCode(error);
        booleanResult.setMessage(resultStr);
        return booleanResult;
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
        return R.string.q6;
    }
}
