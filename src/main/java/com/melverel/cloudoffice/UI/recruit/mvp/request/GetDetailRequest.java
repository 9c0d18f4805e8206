package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.TemplateListModel;

/**
 * Request for a TemplateListModel; the extra aid is passed to the base request.
 */
public class GetDetailRequest extends RecruitRequest {

    public GetDetailRequest(RequestParams params, Context context, String aid) {
        super(params, context, aid);
    }
    @Override
    protected Object onSuccess(int statusCode, String body) {
        return parseModel(statusCode, body);
    }

    @Override
    protected Object onFailureResult(int statusCode, String body) {
        return buildModel(statusCode, body);
    }

    protected TemplateListModel parseModel(int statusCode, String body) {
        return (TemplateListModel) new TemplateListModel().parse(body);
    }

    protected TemplateListModel buildModel(int statusCode, String body) {
        TemplateListModel model = new TemplateListModel();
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
        return R.string.ce2;
    }

}
