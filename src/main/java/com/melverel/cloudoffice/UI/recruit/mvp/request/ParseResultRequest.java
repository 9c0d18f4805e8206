package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdResult;

/**
 * Posts the given parameters and maps the response to an IdResult.
 */
public class ParseResultRequest extends RecruitRequest {

    public ParseResultRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected IdResult parseModel(int code, String response) {
        MethodBeat.i(36375);

        // Logs the whole raw response at debug level on every parse.
        Log.d("kai", "onParseSuccessResult=" + response);

        IdResult result = (IdResult) new IdResult().parse(response);
        MethodBeat.o(36375);
        return result;
    }

    @Override
    protected IdResult buildModel(int code, String message) {
        return null;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.c__;
    }

}
