package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.util.Log;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitPermission;

/**
 * Fetches a RecruitPermission by GET with the given params.
 */
public class RecruitPermissionRequest extends RecruitRequest<RecruitPermission> {
    public RecruitPermissionRequest(RequestParams params, Context state) {
        super(params, state);
    }

    @Override
    public RecruitPermission onParseSuccess(int state, String json) {
        // Every successful response body is logged at debug level under the tag "bin".
        Log.d("bin","onParseSuccessResult=" + json);
        return new RecruitPermission().parse(json);
    }

    @Override
    protected RecruitPermission createErrorResult(int state, String result) {
        // Errors are not parsed; the code and raw text are copied onto a fresh RecruitPermission.
        RecruitPermission recruitPermission = new RecruitPermission();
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
        return R.string.cda;
    }
}
