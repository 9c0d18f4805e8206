package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyJsonModel;

/**
 * Posts params to the cdi endpoint and parses the reply into an EmptyJsonModel, for calls where
 * only success or failure matters.
 */
public class EmptyJsonPostRequest extends RecruitRequest<EmptyJsonModel>{

    public EmptyJsonPostRequest(RequestParams params, Context state) {
        super(params, state);
    }

    @Override
    protected EmptyJsonModel onParseSuccess(int state, String json) {
        return new EmptyJsonModel().parse(json);
    }

    @Override
    protected EmptyJsonModel createErrorResult(int state, String result) {
        // Errors carry the status code and raw text rather than being parsed.
        EmptyJsonModel emptyJsonModel = new EmptyJsonModel();
        emptyJsonModel.setCode(state);
        emptyJsonModel.setMessage(result);
        return emptyJsonModel;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cdi;
    }
}
