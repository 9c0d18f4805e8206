package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusUpdate;
import com.melverel.a.http.RequestParams;

/**
 * Sends recruit data by POST, and both paths return a StatusUpdate.
 */
public class PostRecruitRequest extends RecruitRequest {

    @Override
    protected Object onSuccess(int retId, String resp) {
        MethodBeat.i(36106);
        StatusUpdate result = parseResult(retId,resp);
        MethodBeat.o(36106);
        return result;
    }

    @Override
    protected Object onFailureResult(int retId, String resp) {
        MethodBeat.i(36105);
        StatusUpdate result = buildResult(retId,resp);
        MethodBeat.o(36105);
        return result;
    }

    public PostRecruitRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * retId is ignored; the status comes only from the parsed body.
     */
    protected StatusUpdate parseResult(int retId, String resp) {
        MethodBeat.i(36103);
        StatusUpdate result = (StatusUpdate) new StatusUpdate().parse(resp);
        MethodBeat.o(36103);
        return result;
    }

    /**
     * On failure retId is stored with setStatus rather than setCode, because StatusUpdate names
     * the field that way.
     */
    protected StatusUpdate buildResult(int retId, String resp) {
        MethodBeat.i(36104);
        StatusUpdate result = new StatusUpdate();
        result.setStatus(retId);
        result.setMessage(resp);
        MethodBeat.o(36104);
        return result;
    }

    /**
     * Returns the verb, POST, so the params are sent as the body.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }


    @Override
    protected int getConfigHost() {
        return R.string.c6s;
    }
}
