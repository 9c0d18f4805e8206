package com.melverel.cloudoffice.UI.Task.request2;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.SuccessResult;
import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitRequest;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.a.http.RequestParams;

/**
 * Posts with the given params; a successful response is stored whole as data, without parsing.
 */
public class TaskSaveRequest extends RecruitRequest {
    public TaskSaveRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected SuccessResult buildQueryModel(int resultCode, String resultStr) {
        SuccessResult model = new SuccessResult();
        model.parseJson(resultStr);
        return model;
    }

    @Override
    protected SuccessResult buildModel(int error, String resultStr) {
        SuccessResult model = new SuccessResult();
        model.setCode(error);
        model.setMessage(resultStr);
        return model;
    }

    @Override
    protected String getBaseUrl() {
        boolean http = SettingManager.getInstance().getConfigureSettings().isHttp();
        StringBuilder builder = new StringBuilder().append(http ? "http://" : "https://");
        String host = resolveIdc();
        if (!TextUtils.isEmpty(host)) {
            builder.append(host);
        }
        // This must stay keyed on the same flag as the scheme above so the two always match.
        builder.append(getResString(http ? R.string.bd9 : R.string.bd6));
        return builder.append("/").toString();
    }

    @Override
    protected int getConfigHost() {
        return R.string.auc;
    }
}
