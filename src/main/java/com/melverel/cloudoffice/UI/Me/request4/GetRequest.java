package com.melverel.cloudoffice.UI.Me.request4;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.model.TransferCountModel;
import com.melverel.cloudoffice.Util.ApiUrls;

/**
 * Parameterless GET request that returns a TransferCountModel from the default API URL.
 */
public class GetRequest extends RxHttpTask {

    public GetRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Get;
    }

    protected TransferCountModel newModel(int statusCode, String response) {
        return (TransferCountModel) new TransferCountModel().parseResponse(response);
    }

    /**
     * On failure, the model is built with false as its first argument, together with the status
     * code and message, so callers always get a TransferCountModel.
     */
    protected TransferCountModel buildModel(int statusCode, String message) {
        return new TransferCountModel(false, statusCode, message);
    }

    @Override
    public String getUrl() {
        // Uses the default URL for the path and has no per-user host segment.
        return ApiUrls.getInstance().getDefaultUrl(R.string.io);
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
