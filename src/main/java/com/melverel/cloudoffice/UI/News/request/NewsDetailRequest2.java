package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.News.model.ManageResponse;

/**
 * Fetches one news detail with GET and parses the body into a ManageResponse.
 */
public class NewsDetailRequest2 extends NewsBaseRequest<ManageResponse> {

    @Override
    protected Object parseFailureResponse(int status, String res) {

        MethodBeat.i(71696);

        ManageResponse ret = buildFailure(status, res);

        MethodBeat.o(71696);

        return ret;
    }

    @Override
    protected Object parseError(int status, String res) {

        MethodBeat.i(71697);

        ManageResponse ret = parseBody(status, res);

        MethodBeat.o(71697);

        return ret;

    }

    public NewsDetailRequest2(Context context, String view) {
        super(context, view);
    }

    protected ManageResponse parseBody(int status, String json) {

        MethodBeat.i(71692);

        // All parsing, including any error handling, is left to ManageResponse.parse.
        ManageResponse ret = ManageResponse.parse(json);

        MethodBeat.o(71692);

        return ret;

    }

    protected ManageResponse buildFailure(int status, String res) {

        MethodBeat.i(71693);

        ManageResponse ret = new ManageResponse(false, status, res);

        MethodBeat.o(71693);

        return ret;
    }

    @Override
    public String detach() {
        MethodBeat.i(71694);
        String detach = getStringRes(R.string.p0);
        MethodBeat.o(71694);
        return detach;
    }

    /**
     * The news whose management details are asked for.
     */
    public void requestDetail(String newsId) {
        putParam("news_id", newsId);
    }

    /**
     * Sends only the parameters put into params before this call.
     */
    public void prepareRequest() {
        MethodBeat.i(71695);
        super.executeRequest(HttpMethod.Get);
        MethodBeat.o(71695);

    }

}
