package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitOfferAttachments;

/**
 * Fetches offer attachments by GET with the given params.
 */
public class OfferAttachmentsRequest extends RecruitRequest<RecruitOfferAttachments>{
    public OfferAttachmentsRequest(RequestParams params, Context state) {
        super(params, state);
    }

    @Override
    protected RecruitOfferAttachments onParseSuccess(int state, String json) {
        return new RecruitOfferAttachments().parse(json);
    }

    @Override
    protected RecruitOfferAttachments createErrorResult(int state, String result) {
        // On failure the raw text is stored as the message rather than parsed, so attachment
        // fields stay unset.
        RecruitOfferAttachments model = new RecruitOfferAttachments();
        model.setCode(state);
        model.setMessage(result);
        return model;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cfm;
    }
}
