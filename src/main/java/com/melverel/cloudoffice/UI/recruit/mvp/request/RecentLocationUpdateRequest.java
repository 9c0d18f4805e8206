package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecentLocationUpdate;

/**
 * Posts a recent location update with the given params and parses the reply as a
 * RecentLocationUpdate.
 */
public class RecentLocationUpdateRequest extends RecruitRequest<RecentLocationUpdate>{


    public RecentLocationUpdateRequest(RequestParams params, Context state) {
        super(params, state);
    }

    @Override
    protected RecentLocationUpdate onParseSuccess(int state, String json) {
        return new RecentLocationUpdate().parse(json);
    }

    @Override
    protected RecentLocationUpdate createErrorResult(int state, String result) {
        // On failure the status code and raw response text are stored on a new
        // RecentLocationUpdate instead of parsing the body.
        RecentLocationUpdate recentLocationUpdate = new RecentLocationUpdate();
        recentLocationUpdate.setCode(state);
        recentLocationUpdate.setMessage(result);
        return recentLocationUpdate;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cdj;
    }
}
