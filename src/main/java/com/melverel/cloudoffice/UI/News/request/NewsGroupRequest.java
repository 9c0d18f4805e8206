package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.News.model.CommentListResponse;

import org.json.JSONException;

/**
 * Loads a list of comments for a group id with GET. This request has no view, so it passes an
 * empty string.
 */
public class NewsGroupRequest extends NewsBaseRequest<CommentListResponse> {

    @Override
    protected Object parseFailureResponse(int status, String res) {
        MethodBeat.i(71879);

        CommentListResponse ret = buildFailure(status, res);

        MethodBeat.o(71879);

        return ret;
    }

    @Override
    protected Object parseError(int status, String res) {
        MethodBeat.i(71880);

        CommentListResponse ret = parseBody(status, res);

        MethodBeat.o(71880);

        return ret;

    }

    public NewsGroupRequest(Context context) {
        super(context, "");
    }

    protected CommentListResponse parseBody(int status, String json) {

        MethodBeat.i(71875);

        CommentListResponse ret = null;
        try {
            ret = new CommentListResponse().parseJson(json);
        } catch (JSONException e) {
            ret = new CommentListResponse(false, status, context.getString(R.string.c26));
        }

        MethodBeat.o(71875);

        return ret;
    }

    protected CommentListResponse buildFailure(int status, String res) {

        MethodBeat.i(71876);

        CommentListResponse ret = new CommentListResponse(false, status, res);

        MethodBeat.o(71876);

        return ret;
    }

    @Override
    public String detach() {
        MethodBeat.i(71877);
        String detach = getStringRes(R.string.p4);
        MethodBeat.o(71877);
        return detach;
    }

    /**
     * tGid is always sent, even when null or empty.
     */
    public void requestByGroup(int start, int limit, String tGid) {
        MethodBeat.i(71878);
        putParam("start", start);
        putParam("limit", limit);
        putParam("t_gid", tGid);

        super.executeRequest(HttpMethod.Get);
        MethodBeat.o(71878);
    }

}
