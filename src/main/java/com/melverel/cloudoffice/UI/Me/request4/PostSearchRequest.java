package com.melverel.cloudoffice.UI.Me.request4;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;
import com.melverel.cloudoffice.Util.ApiUrls;

/**
 * POST request whose response is parsed into an AccountStatusModel.
 */
public class PostSearchRequest extends RxHttpTask {
    private String keyword;

    public PostSearchRequest(Context context) {
        super(context);
    }

    protected AccountStatusModel newModel(int statusCode, String response) {
        return (AccountStatusModel) new AccountStatusModel().parseResponse(response);
    }

    /**
     * On failure, the status code and message are wrapped in an AccountStatusModel.
     */
    protected AccountStatusModel buildModel(int statusCode, String message) {
        AccountStatusModel model = new AccountStatusModel();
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
        // The keyword has no setter here, so the current user's code is used as the host segment.
        String url = TextUtils.isEmpty(keyword) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : keyword;
        return ApiUrls.getInstance().getUrlForPath(url, new int[]{R.string.k7});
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
