package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Posts an action on a news item and reads back a plain BaseResponse.
 */
public class NewsActionRequest extends NewsBaseRequest {

    @Override
    protected Object parseFailureResponse(int status, String res) {
        MethodBeat.i(71715);

        BaseResponse ret = buildFailure(status, res);

        MethodBeat.o(71715);

        return ret;
    }

    @Override
    protected Object parseError(int status, String res) {
        MethodBeat.i(71716);

        BaseResponse ret = parseBody(status, res);

        MethodBeat.o(71716);

        return ret;

    }

    public NewsActionRequest(Context context, String view) {
        super(context, view);
    }

    protected BaseResponse parseBody(int status, String json) {

        MethodBeat.i(71711);

        BaseResponse ret = null;
        try {
            ret = new BaseResponse(json);
        } catch (Exception e) {
            Logger.error(e);
            ret = buildFailure(status, json);
        }

        MethodBeat.o(71711);

        return ret;
    }

    protected BaseResponse buildFailure(int status, String res) {

        MethodBeat.i(71712);

        BaseResponse ret = new BaseResponse(false, status, res);

        MethodBeat.o(71712);

        return ret;
    }

    @Override
    public String detach() {
        MethodBeat.i(71713);
        String detach = getStringRes(R.string.p7);
        MethodBeat.o(71713);
        return detach;
    }

    /**
     * All three parameters are always sent, empty or not.
     */
    public void postAction(String parentId, String newsId, String action) {
        MethodBeat.i(71714);
        putParam("news_id", newsId);
        putParam("parent_id", parentId);
        putParam("action", action);

        super.executeRequest(HttpMethod.Post);
        MethodBeat.o(71714);

    }

}
