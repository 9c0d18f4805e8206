package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationUpdateResult;

/**
 * Request whose success body is parsed into a LocationUpdateResult; on failure the status code and
 * raw body are wrapped in an empty result instead of parsed.
 */
public class PostRecordRequest extends RecruitRequest {

    public PostRecordRequest(RequestParams params, Context context) {
        super(params, context);
    }
    @Override
    protected Object onSuccess(int statusCode, String body) {
        return parseModel(statusCode, body);
    }

    @Override
    protected Object onFailureResult(int statusCode, String body) {
        return buildModel(statusCode, body);
    }

    /**
     * Parses the body as is; the status code is not used here.
     */
    protected LocationUpdateResult parseModel(int statusCode, String body) {
        return (LocationUpdateResult) new LocationUpdateResult().parse(body);
    }

    protected LocationUpdateResult buildModel(int statusCode, String body) {
        LocationUpdateResult model = new LocationUpdateResult();
        model.setCode(statusCode);
        model.setMessage(body);
        return model;
    }

    /**
     * Despite the name, this override selects the HTTP verb, POST for this request.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    /**
     * Returns a string resource id that the base request resolves to its host or path.
     */
    @Override
    protected int getConfigHost() {
        return R.string.cdk;
    }

}
