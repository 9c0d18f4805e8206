package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPermission;

/**
 * Fetches a JobPermission by GET using only the context, with no params or action URL.
 */
public class JobPermissionRequest extends RecruitRequest<JobPermission> {
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    public JobPermissionRequest(Context state) {
        super(state);
    }

    @Override
    protected JobPermission onParseSuccess(int state, String json) {
        return new JobPermission().parse(json);
    }

    @Override
    protected JobPermission createErrorResult(int state, String result) {

        // Failure yields a JobPermission holding the status code and raw response text as its
        // message.
        JobPermission jobPermission = new JobPermission();
        jobPermission.setCode(state);
        jobPermission.setMessage(result);
        return jobPermission;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cck;
    }
}
