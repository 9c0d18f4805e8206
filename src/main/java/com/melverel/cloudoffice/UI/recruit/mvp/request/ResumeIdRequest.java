package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowResult;

/**
 * Checks a resume by id; modelType goes into every result so the parsed result knows which model
 * asked.
 */
public class ResumeIdRequest extends RecruitRequest {
    private int modelType;
    private String resumeId;

    public ResumeIdRequest(Context _ctx, String resumeId, int modelType) {
        super(_ctx);
        this.resumeId = resumeId;
        this.modelType = modelType;

        putParam("resume_id", this.resumeId);
    }

    @Override
    protected RecruitAllowResult parseResult(int code, String body) {
        // Both the success and failure paths pass modelType, so failures keep the same model as
        // successes.
        return new RecruitAllowResult(modelType).parse(body);
    }

    @Override
    protected RecruitAllowResult buildResult(int code, String msg) {
        return new RecruitAllowResult(modelType).parse(msg);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    /**
     * Builds the path from the alternate host plus this request's host resource.
     */
    @Override
    public String detach() {
        return buildPath(getConfigAltHost(), new int[]{getConfigHost()});
    }

    @Override
    protected int getConfigHost() {
        return R.string.cbu;
    }
}
