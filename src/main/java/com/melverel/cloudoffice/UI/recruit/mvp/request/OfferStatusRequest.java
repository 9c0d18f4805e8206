package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitStatistics;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OfferStatus;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Reads recruit statistics with a GET request, using params the caller supplies.
 */
public class OfferStatusRequest extends RecruitRequest<RecruitStatistics> {

    public OfferStatusRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected RecruitStatistics parseModel(int code, String result) {
        return (RecruitStatistics) new RecruitStatistics().parse(result);
    }

    @Override
    protected RecruitStatistics buildModel(int code, String result) {
        // Holds only the status code and raw text when the body is not parsed.
        RecruitStatistics messageCount = new RecruitStatistics();
        messageCount.setCode(code);
        messageCount.setMessage(result);
        return messageCount;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cbj;
    }

    /**
     * Sends params by POST and parses the reply as an OfferStatus.
     */
    public static class OfferStatusPostRequest extends RecruitRequest<OfferStatus>{

        public OfferStatusPostRequest(RequestParams params, Context state) {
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
}
