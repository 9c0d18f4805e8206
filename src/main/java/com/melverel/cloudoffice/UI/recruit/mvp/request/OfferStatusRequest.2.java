package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OfferStatus;

/**
 * Sends params by POST and parses the reply as an OfferStatus.
 */
public class OfferStatusRequest extends RecruitRequest<OfferStatus>{

    public OfferStatusRequest(RequestParams params, Context state) {
        super(params, state);
    }

    @Override
    protected OfferStatus onParseSuccess(int state, String json) {
        return new OfferStatus().parse(json);
    }

    @Override
    protected OfferStatus createErrorResult(int state, String result) {
        // A failed call returns an OfferStatus holding only the status code and raw response text.
        OfferStatus model = new OfferStatus();
        model.setCode(state);
        model.setMessage(result);
        return model;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cfl;
    }
}
