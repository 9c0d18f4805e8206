package com.melverel.cloudoffice.UI.Task.request2;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TypeListResult;
import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitRequest;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Sends a GET and parses the response into a TypeListResult.
 */
public class TaskDeleteRequest extends RecruitRequest {

    public TaskDeleteRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected TypeListResult buildQueryModel(int resultCode, String resultStr) {
        TypeListResult typeListResult = new TypeListResult();
        return (TypeListResult) typeListResult.parseJson(resultStr);
    }

    @Override
    protected TypeListResult buildModel(int error, String resultStr) {
        TypeListResult model = new TypeListResult();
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
        // The scheme and the domain resource are chosen by the same flag and must stay in step.
        builder.append(getResString(http ? R.string.bd9 : R.string.bd6));
        return builder.append("/").toString();
    }

    @Override
    protected int getConfigHost() {
        return R.string.cyv;
    }
}
