package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;
import com.melverel.a.http.RequestParams;

/**
 * Lists resumes over GET. Its logic matches ResumeSearchRequest; only the endpoint resource
 * differs.
 */
public class ResumeListRequest2 extends RecruitRequest {

    @Override
    protected Object onSuccess(int retId, String resp) {
        MethodBeat.i(36147);
        ResumeList result = parseResult(retId,resp);
        MethodBeat.o(36147);
        return result;
    }

    @Override
    protected Object onFailureResult(int retId, String resp) {
        MethodBeat.i(36146);
        ResumeList result = buildResult(retId,resp);
        MethodBeat.o(36146);
        return result;
    }

    public ResumeListRequest2(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * retId is ignored; the list comes only from parsing the response body.
     */
    protected ResumeList parseResult(int retId, String resp) {
        MethodBeat.i(36144);
        ResumeList result = (ResumeList) new ResumeList().parse(resp);
        MethodBeat.o(36144);
        return result;
    }

    /**
     * On failure the result holds retId as its code and resp as its message, so the caller gets a
     * ResumeList either way.
     */
    protected ResumeList buildResult(int retId, String resp) {
        MethodBeat.i(36145);
        ResumeList result = new ResumeList();
        result.setCode(retId);
        result.setMessage(resp);
        MethodBeat.o(36145);
        return result;
    }

    /**
     * Returns the HTTP verb, GET, not a flag.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cy_;
    }
}
