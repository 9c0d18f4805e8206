package com.melverel.cloudoffice.UI.Task.request2;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.b.requests.GroupScopedRequest;
import com.melverel.cloudoffice.UI.Task.Model.ErrorResult;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Group-scoped POST whose ErrorResult carries the raw response text both as its constructor
 * argument and as its value.
 */
public class TaskUrlRequest extends GroupScopedRequest {
    public TaskUrlRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected ErrorResult buildQueryModel(int resultCode, String resultStr) {
        return (ErrorResult) new ErrorResult(resultStr).setValue(resultStr);
    }

    @Override
    protected ErrorResult buildModel(int error, String resultStr) {
        return new ErrorResult(error, resultStr);
    }

    @Override
    protected String getBaseUrl() {
        boolean http = SettingManager.getInstance().getConfigureSettings().isHttp();
        // The scheme and the domain resource below must come from the same flag, or the URL would
        // pair one scheme with the other domain.
        StringBuilder builder = new StringBuilder().append(http ? "http://" : "https://");
        String host = resolveIdc();
        if (!TextUtils.isEmpty(host)) {
            builder.append(host);
        }
        builder.append(getResString(http ? R.string.bd9 : R.string.bd6));
        return builder.append("/").toString();
    }

    @Override
    protected int getTitleResId() {
        return R.string.r7;
    }
}
