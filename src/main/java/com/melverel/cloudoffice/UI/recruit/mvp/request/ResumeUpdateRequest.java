package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.InterviewRequest;

/**
 * Posts the parameters built by the given InterviewRequest. The same instance is kept and returned
 * as the result.
 */
public class ResumeUpdateRequest extends RecruitRequest {

    private InterviewRequest model;

    /**
     * The model must be non-null, since buildParams is called on it before super runs.
     */
    public ResumeUpdateRequest(InterviewRequest model, Context context) {
        super(model.buildParams(), context);
        MethodBeat.i(36225);
        this.model = model;
        MethodBeat.o(36225);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected InterviewRequest parseModel(int code, String response) {
        MethodBeat.i(36226);
        InterviewRequest request = (InterviewRequest) model.parse(response);
        MethodBeat.o(36226);
        return request;
    }

    @Override
    protected InterviewRequest buildModel(int code, String message) {
        MethodBeat.i(36227);
        model.setStatusCode(code);
        model.setState(code == 1);
        model.setMessage(message);
        MethodBeat.o(36227);
        return model;
    }

    @Override
    protected int getConfigHost() {
        return R.string.c_7;
    }

}
