package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.util.Log;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;

/**
 * Fetches a RecruitResult by GET from the given actionUrl, sending the supplied params.
 */
public class RecruitResultRequest extends RecruitRequest<RecruitResult>{


    public RecruitResultRequest(RequestParams params, Context state, String actionUrl) {
        super(params, state, actionUrl);
    }

    @Override
    public RecruitResult onParseSuccess(int state, String json) {
        // Every successful response body is written to the debug log under the tag "bin".
        Log.d("bin", "onParseSuccessResult=" + json);
        return new RecruitResult().parse(json);
    }

    @Override
    protected RecruitResult createErrorResult(int state, String result) {
        // On failure the code and raw text are kept so callers can tell an error result from a
        // parsed one.
        RecruitResult recruitPermission = new RecruitResult();
        recruitPermission.setCode(state);
        recruitPermission.setMessage(result);
        return recruitPermission;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cco;
    }
}
