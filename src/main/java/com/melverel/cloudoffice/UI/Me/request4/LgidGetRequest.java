package com.melverel.cloudoffice.UI.Me.request4;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.model.ServiceStatusModel;
import com.melverel.cloudoffice.Util.ApiUrls;

/**
 * GET request that sends the gid as the lgid parameter and returns a ServiceStatusModel.
 */
public class LgidGetRequest extends RxHttpTask {

    public LgidGetRequest(Context context, String gid) {
        super(context);
        // The parameter is added at construction, so every request built from this instance sends
        // the same lgid.
        putParam("lgid", gid);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Get;
    }

    protected ServiceStatusModel newModel(int statusCode, String response) {
        return (ServiceStatusModel) new ServiceStatusModel().parseResponse(response);
    }

    /**
     * On failure, the model is built with false as its first argument, together with the status
     * code and message.
     */
    protected ServiceStatusModel buildModel(int statusCode, String message) {
        return new ServiceStatusModel(false, statusCode, message);
    }

    @Override
    public String getUrl() {
        return ApiUrls.getInstance().getDefaultUrl(R.string.mi);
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
