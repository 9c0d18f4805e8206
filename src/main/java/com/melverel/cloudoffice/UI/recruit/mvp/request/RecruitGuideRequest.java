package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitGuide;

/**
 * Fetches a RecruitGuide by GET from the actionUrl given at construction; failures come back as a
 * RecruitGuide carrying the status code and raw text.
 */
public class RecruitGuideRequest extends RecruitRequest<RecruitGuide> {
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }


    public RecruitGuideRequest(Context state, String actionUrl) {
        super(state, actionUrl);
    }

    @Override
    protected RecruitGuide onParseSuccess(int state, String json) {
        return new RecruitGuide().parse(json);
    }

    @Override
    protected RecruitGuide createErrorResult(int state, String result) {

        // The error text is stored as the message, not parsed as JSON.
        RecruitGuide recruitGuide = new RecruitGuide();
        recruitGuide.setCode(state);
        recruitGuide.setMessage(result);
        return recruitGuide;

    }

    @Override
    protected int getConfigHost() {
        return R.string.cbx;
    }
}
