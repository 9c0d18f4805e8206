package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Sent as a GET with the given parameters. The response maps to a RecruitSettingResult.
 */
public class ResultQueryRequest extends RecruitRequest {
    public ResultQueryRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected RecruitSettingResult parseModel(int code, String response) {
        MethodBeat.i(36313);
        RecruitSettingResult model = (RecruitSettingResult) new RecruitSettingResult().parse(response);
        MethodBeat.o(36313);
        return model;
    }

    @Override
    protected RecruitSettingResult buildModel(int code, String message) {
        MethodBeat.i(36314);
        RecruitSettingResult model = new RecruitSettingResult();
        model.setMessage(message);
        model.setCode(code);
        MethodBeat.o(36314);
        return model;
    }

    @Override
    protected int getConfigHost() {
        return R.string.b_u;
    }

}
