package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;

/**
 * Builds its own GET URL from the resume id and amount instead of using request params.
 */
public class ResumeSalaryRequest extends RecruitRequest<ResumeDetailResult>{

    private String money;
    private String resumeId;

    public ResumeSalaryRequest(Context state, String resumeId, String money) {
        super(state);
        this.resumeId = resumeId;
        this.money = money;
    }

    @Override
    protected ResumeDetailResult onParseSuccess(int state, String result) {
        return new ResumeDetailResult().parse(result);
    }

    // Error responses are parsed from the raw text as well.
    @Override
    protected ResumeDetailResult createErrorResult(int state, String result) {
        return new ResumeDetailResult().parse(result);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cc3;
    }

    @Override
    public String detach() {
        String detach;
        // Values are appended as they are, without URL encoding; a null id or amount becomes the
        // text "null" in the query.
        detach = buildPath(getConfigAltHost(), new int[]{getConfigHost()}) + "?resume_id=" + resumeId + "&money=" + money;
        return detach;
    }
}
