package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Comments:移动收藏
 */

public class NewsPickcodesRequest extends NewsBaseRequest {

    /**
     * A success body is wrapped as a failed BaseResponse whose message is the raw text, while the
     * error path parses it fully.
     */
    @Override
    protected Object parseFailureResponse(int i, String s) {
        MethodBeat.i(71811);
        BaseResponse baseResponse = parseStatus(i, s);
        MethodBeat.o(71811);
        return baseResponse;
    }

    @Override
    protected Object parseError(int i, String s) {
        MethodBeat.i(71812);
        BaseResponse baseResponse = parseJson(i, s);
        MethodBeat.o(71812);
        return baseResponse;
    }

    public NewsPickcodesRequest(Context context, String cid) {
        super(context, cid);
    }

    protected BaseResponse parseJson(int state, String json) {
        MethodBeat.i(71807);
        BaseResponse dataResult;
        try {
            // Any exception falls back to a failed response carrying the HTTP state and raw body.
            dataResult = new BaseResponse(json);
        } catch (Exception e) {
            Logger.error(e);
            dataResult = parseStatus(state, json);
        }

        MethodBeat.o(71807);
        return dataResult;
    }

    protected BaseResponse parseStatus(int state, String json) {
        MethodBeat.i(71808);
        BaseResponse dataResult = new BaseResponse(false, state, json);
        MethodBeat.o(71808);
        return dataResult;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(71809);
        String url = getStringRes(R.string.ov);
        MethodBeat.o(71809);
        return url;
    }

    /**
     * Both values are sent as given, including null or empty; nothing is validated here.
     */
    public void submitPickcodes(String news_id, String pickcode) {
        MethodBeat.i(71810);
        params.put("news_id", news_id);
        // The parameter is singular but the key is the plural "pickcodes"; the value is passed as
        // one string.
        params.put("pickcodes", pickcode);
        super.execute(HttpMethod.Post);
        MethodBeat.o(71810);
    }


}
