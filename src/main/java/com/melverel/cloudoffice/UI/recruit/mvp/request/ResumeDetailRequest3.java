package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult2;
import com.melverel.a.http.RequestParams;

/**
 * Fetches one resume's detail over GET and yields a StatusResult2 from either outcome, so callers
 * always get the same type back.
 */
public class ResumeDetailRequest3 extends RecruitRequest {
    @Override
    protected Object onSuccess(int retId, String resp) {
        MethodBeat.i(36127);
        StatusResult2 result = parseResult(retId,resp);
        MethodBeat.o(36127);
        return result;
    }

    @Override
    protected Object onFailureResult(int retId, String resp) {
        MethodBeat.i(36126);
        StatusResult2 result = buildResult(retId,resp);
        MethodBeat.o(36126);
        return result;
    }

    public ResumeDetailRequest3(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * retId is not read here; the type comes only from parsing the response body.
     */
    protected StatusResult2 parseResult(int retId, String resp) {
        MethodBeat.i(36124);
        StatusResult2 result = (StatusResult2) new StatusResult2().parse(resp);
        MethodBeat.o(36124);
        return result;
    }

    /**
     * On failure retId goes into the status and resp into the message, so callers read the error
     * from the result object itself.
     */
    protected StatusResult2 buildResult(int retId, String resp) {
        MethodBeat.i(36125);
        StatusResult2 result = new StatusResult2();
        result.setStatus(retId);
        result.setMessage(resp);
        MethodBeat.o(36125);
        return result;
    }

    /**
     * Despite its name, this override picks the HTTP verb, here GET.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cxz;
    }
}
