package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.a.http.RequestParams;

/**
 * Fetches recruit results over GET and returns a RecruitResult.
 */
public class RecruitResultRequest2 extends RecruitRequest {

    @Override
    protected Object onSuccess(int retId, String resp) {
        MethodBeat.i(36176);
        RecruitResult result = parseResult(retId,resp);
        MethodBeat.o(36176);
        return result;
    }

    @Override
    protected Object onFailureResult(int retId, String resp) {
        MethodBeat.i(36175);
        RecruitResult result = buildResult(retId,resp);
        MethodBeat.o(36175);
        return result;
    }

    public RecruitResultRequest2(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * retId is ignored; the parsed body alone gives the result.
     */
    protected RecruitResult parseResult(int retId, String resp) {
        MethodBeat.i(36173);
        RecruitResult result = (RecruitResult) new RecruitResult().parse(resp);
        MethodBeat.o(36173);
        return result;
    }

    /**
     * On failure retId is stored as the code and resp as the message, so callers always get a
     * RecruitResult.
     */
    protected RecruitResult buildResult(int retId, String resp) {
        MethodBeat.i(36174);
        RecruitResult result = new RecruitResult();
        result.setCode(retId);
        result.setMessage(resp);
        MethodBeat.o(36174);
        return result;
    }

    /**
     * Despite the name, this returns the verb GET.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.ccp;
    }
}
