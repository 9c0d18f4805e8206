package com.melverel.cloudoffice.UI.Me.request4;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.model.SwitchSettingModel;
import com.melverel.cloudoffice.Util.ApiUrls;

/**
 * POST request whose response is parsed into a SwitchSettingModel.
 */
public class KeywordPostRequest extends RxHttpTask {
    private String keyword;

    public KeywordPostRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * Overrides the host segment used by getUrl; an empty or null value falls back to the current
     * user's code.
     */
    public void toTestDomain(String domain) {
        this.keyword = domain;
    }

    protected SwitchSettingModel newModel(int statusCode, String response) {
        return (SwitchSettingModel) new SwitchSettingModel().parseResponse(response);
    }

    /**
     * Failure results carry the status code and message in a fresh model, so callers always get a
     * SwitchSettingModel back.
     */
    protected SwitchSettingModel buildModel(int statusCode, String message) {
        SwitchSettingModel model = new SwitchSettingModel();
        model.setCode(statusCode);
        model.setMessage(message);
        return model;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Post;
    }

    @Override
    public String getUrl() {
        // Falls back to the current user's code when none was set
        String url = TextUtils.isEmpty(keyword) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : keyword;
        // The chosen host segment is combined with the path resource to form the full URL.
        return ApiUrls.getInstance().getUrlForPath(url, new int[]{R.string.mu});
    }

    @Override
    protected Object onSuccess(final int statusCode, final String responseString) {
        return newModel(statusCode, responseString);
    }

    @Override
    protected Object onFailure(final int statusCode, final String message) {
        return buildModel(statusCode, message);
    }
}
