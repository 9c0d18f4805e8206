package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;

/**
 * GET request for one resume; the id is kept here and put into the query string instead of request
 * params.
 */
public class ResumeAttachmentRequest extends RecruitRequest {

    private String resumeId;

    public ResumeAttachmentRequest(Context context, String resumeId, String gid) {
        super(context, gid);
        this.resumeId = resumeId;
    }

    @Override
    protected Object onSuccess(int i, String s) {
        return parseSuccess(i, s);
    }


    protected ResumeDetailResult parseSuccess(int i, String s) {
        return (ResumeDetailResult) new ResumeDetailResult().parse(s);
    }

    /**
     * Failure result: code holds the status code and message holds the raw response content.
     */
    protected ResumeDetailResult buildResult(int i, String s) {
        ResumeDetailResult result = new ResumeDetailResult();
        result.setCode(i);
        result.setMessage(s);
        return result;
    }

    @Override
    protected Object onFailureResult(int statusCode, String content) {
        return buildResult(statusCode, content);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cau;
    }

    /**
     * Example: id "42" gives the built path followed by "?resume_id=42&extend=all". The id is not
     * URL-encoded, and a null id yields "resume_id=null".
     */
    @Override
    public String detach() {
        return buildPath(getConfigAltHost(), new int[]{getConfigHost()}) + "?resume_id=" + resumeId + "&extend=all";
    }
}
