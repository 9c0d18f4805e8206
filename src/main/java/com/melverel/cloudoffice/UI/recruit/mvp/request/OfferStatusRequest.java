package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitStatistics;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Reads recruit statistics with a GET request, using params the caller supplies.
 */
public class OfferStatusRequest extends RecruitRequest {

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

}
