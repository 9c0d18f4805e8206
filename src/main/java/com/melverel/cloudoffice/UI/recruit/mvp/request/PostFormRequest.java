package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SimpleResult;
import com.melverel.a.http.RequestParams;

/**
 * Submits a form by POST, and both paths return a SimpleResult.
 */
public class PostFormRequest extends RecruitRequest {


    @Override
    protected Object onSuccess(int retId, String resp) {
        MethodBeat.i(36411);
        SimpleResult result = parseResult(retId,resp);
        MethodBeat.o(36411);
        return result;
    }

    @Override
    protected Object onFailureResult(int retId, String resp) {
        MethodBeat.i(36410);
        SimpleResult result = buildResult(retId,resp);
        MethodBeat.o(36410);
        return result;
    }

    public PostFormRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * retId is unused here; the parsed body alone decides the result.
     */
    protected SimpleResult parseResult(int retId, String resp) {
        MethodBeat.i(36408);
        SimpleResult result = (SimpleResult) new SimpleResult().parse(resp);
        MethodBeat.o(36408);
        return result;
    }

    /**
     * Unlike its siblings, this builds the failure result through the two-argument constructor
     * instead of setters.
     */
    protected SimpleResult buildResult(int retId, String resp) {
        MethodBeat.i(36409);
        SimpleResult result = new SimpleResult(retId,resp);
        MethodBeat.o(36409);
        return result;
    }

    /**
     * POST is chosen here, despite the method's name.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cfy;
    }
}
