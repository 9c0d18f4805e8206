package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SimpleResult;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Posts caller-built offer params and gives back only a simple code and message result.
 */
public class OfferRequest extends RecruitRequest {

    public OfferRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }


    @Override
    protected SimpleResult parseModel(int code, String result) {
        return (SimpleResult) new SimpleResult().parse(result);
    }

    @Override
    protected SimpleResult buildModel(int code, String result) {
        // The status code and raw text are used directly, without parsing the body.
        return new SimpleResult(code, result);
    }

    @Override
    protected int getConfigHost() {
        return R.string.cfv;
    }
}
