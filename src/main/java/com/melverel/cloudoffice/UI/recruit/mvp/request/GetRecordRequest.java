package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CategoryList;

/**
 * Request whose success body is parsed into a CategoryList; on failure the status code and raw
 * body are wrapped in an empty model.
 */
public class GetRecordRequest extends RecruitRequest {

    public GetRecordRequest(RequestParams params, Context context) {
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

    protected CategoryList parseModel(int statusCode, String body) {
        return (CategoryList) new CategoryList().parse(body);
    }

    protected CategoryList buildModel(int statusCode, String body) {
        CategoryList model = new CategoryList();
        model.setCode(statusCode);
        model.setMessage(body);
        return model;
    }

    /**
     * Despite the name, this override selects the HTTP verb, GET for this request.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    /**
     * Returns a string resource id that the base request resolves to its host or path.
     */
    @Override
    protected int getConfigHost() {
        return R.string.cdr;
    }

}
