package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.WorkPlace;
import com.melverel.a.http.RequestParams;

/**
 * Fetches work-place data over GET and returns a WorkPlace.
 */
public class JobRequest extends RecruitRequest {

    @Override
    protected Object onSuccess(int retId, String resp) {
        MethodBeat.i(36285);
        WorkPlace result = parseResult(retId,resp);
        MethodBeat.o(36285);
        return result;
    }

    @Override
    protected Object onFailureResult(int retId, String resp) {
        MethodBeat.i(36284);
        WorkPlace result = buildResult(retId,resp);
        MethodBeat.o(36284);
        return result;
    }

    public JobRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * retId is not used; the result comes only from the parsed body.
     */
    protected WorkPlace parseResult(int retId, String resp) {
        MethodBeat.i(36282);
        WorkPlace result = (WorkPlace) new WorkPlace().parse(resp);
        MethodBeat.o(36282);
        return result;
    }

    /**
     * On failure retId is the code and resp the message, so the caller always gets a WorkPlace
     * back.
     */
    protected WorkPlace buildResult(int retId, String resp) {
        MethodBeat.i(36283);
        WorkPlace result = new WorkPlace();
        result.setCode(retId);
        result.setMessage(resp);
        MethodBeat.o(36283);
        return result;
    }

    /**
     * The verb is GET.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.c_9;
    }
}
