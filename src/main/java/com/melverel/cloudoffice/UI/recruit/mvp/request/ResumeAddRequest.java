package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LinkResult;

/**
 * Request that adds a resume and parses the reply as a LinkResult.
 */
public class ResumeAddRequest extends RecruitRequest<LinkResult> {

    public ResumeAddRequest(RequestParams param, Context context) {
        super(param, context);
    }

    @Override
    protected LinkResult parseModel(int statusCode, String content) {
        MethodBeat.i(36087);
        LinkResult model = (LinkResult) new LinkResult().parse(content);
        MethodBeat.o(36087);
        return model;
    }

    /**
     * The model built from a raw status code, with the response body kept as its message.
     */
    @Override
    protected LinkResult createModel(int statusCode, String content) {
        MethodBeat.i(36088);
        LinkResult model = new LinkResult();
        model.setCode(statusCode);
        model.setMessage(content);
        MethodBeat.o(36088);
        return model;
    }

    /**
     * This method returns the HTTP verb, despite its name; this request uses POST.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.c_n;
    }
}
