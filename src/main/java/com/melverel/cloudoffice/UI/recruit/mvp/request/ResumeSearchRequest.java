package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;
import com.melverel.a.http.RequestParams;

/**
 * Searches resumes over GET and returns the same ResumeList type as the list request, so both can
 * feed one consumer.
 */
public class ResumeSearchRequest extends RecruitRequest {

    @Override
    protected Object onSuccess(int retId, String resp) {
        MethodBeat.i(36172);
        ResumeList result = parseResult(retId,resp);
        MethodBeat.o(36172);
        return result;
    }

    @Override
    protected Object onFailureResult(int retId, String resp) {
        MethodBeat.i(36171);
        ResumeList result = buildResult(retId,resp);
        MethodBeat.o(36171);
        return result;
    }

    public ResumeSearchRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * retId is unused; everything comes from the parsed body.
     */
    protected ResumeList parseResult(int retId, String resp) {
        MethodBeat.i(36169);
        ResumeList result = (ResumeList) new ResumeList().parse(resp);
        MethodBeat.o(36169);
        return result;
    }

    /**
     * A failure still yields a ResumeList with retId as its code and resp as its message.
     */
    protected ResumeList buildResult(int retId, String resp) {
        MethodBeat.i(36170);
        ResumeList result = new ResumeList();
        result.setCode(retId);
        result.setMessage(resp);
        MethodBeat.o(36170);
        return result;
    }

    /**
     * Despite its name, this sets the verb to GET.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.deh;
    }
}
