package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.News.model.NewsListResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests a page of news with GET. Malformed JSON gives a failed NewsListResponse.
 */
public class NewsPageRequest extends NewsBaseRequest<NewsListResponse> {

    @Override
    protected Object parseFailureResponse(int status, String res) {
        MethodBeat.i(71733);

        NewsListResponse ret = buildFailure(status, res);

        MethodBeat.o(71733);

        return ret;
    }

    @Override
    protected Object parseError(int status, String res) {
        MethodBeat.i(71734);

        NewsListResponse ret = parseBody(status, res);

        MethodBeat.o(71734);

        return ret;

    }

    public NewsPageRequest(Context context, String view) {
        super(context, view);
    }

    protected NewsListResponse parseBody(int status, String json) {

        MethodBeat.i(71729);

        NewsListResponse ret = new NewsListResponse();
        try {

            ret.parseJson(new JSONObject(json));

        } catch (JSONException e) {
            ret.setSuccess(false);
            ret.setErrorMessage(context.getString(R.string.c26));
        }

        MethodBeat.o(71729);

        return ret;
    }

    protected NewsListResponse buildFailure(int status, String res) {

        MethodBeat.i(71730);

        NewsListResponse ret = new NewsListResponse();
        ret.setSuccess(false);
        ret.setErrorCode(status);
        ret.setErrorMessage(res);

        MethodBeat.o(71730);

        return ret;
    }

    @Override
    public String detach() {
        MethodBeat.i(71731);
        String detach = getStringRes(R.string.p3);
        MethodBeat.o(71731);
        return detach;
    }

    /**
     * @param start  开始Id
     * @param limit  最多返回条数
     */
    public void requestPage(boolean isAll, int start, int limit, int order) {

        MethodBeat.i(71732);

        // The boolean goes out as the number 1 or 0.
        putParam("is_all", isAll ? 1 : 0);
        putParam("start", start);
        putParam("limit", limit);
        // order is only sent when it equals 1, so any other value uses the server's default.
        if (order == 1) {
            putParam("order", order);
        }

        super.executeRequest(HttpMethod.Get);

        MethodBeat.o(71732);
    }

}
