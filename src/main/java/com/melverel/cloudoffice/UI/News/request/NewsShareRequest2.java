package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONException;

/**
 * Comments:仅查看好友请求接口
 */

public class NewsShareRequest2 extends NewsBaseRequest {


    @Override
    protected Object parseFailureResponse(int i, String s) {
        MethodBeat.i(71763);
        // A success body yields a BaseResponse marked failed whose message is the raw body.
        BaseResponse baseResponse = parseStatus(i, s);
        MethodBeat.o(71763);
        return baseResponse;
    }

    @Override
    protected Object parseError(int i, String s) {
        MethodBeat.i(71764);
        BaseResponse baseResponse = parseJson(i, s);
        MethodBeat.o(71764);
        return baseResponse;
    }

    public NewsShareRequest2(Context context, String cid) {
        super(context, cid);
    }

    protected BaseResponse parseJson(int state, String json) {
        MethodBeat.i(71759);
        // This default instance is always replaced, either by the parsed body or by the status
        // fallback.
        BaseResponse dataResult = new BaseResponse();

        try {
            dataResult = new BaseResponse(json);

        } catch (JSONException e) {
            Logger.error(e);
            dataResult = parseStatus(state, json);
        }
        MethodBeat.o(71759);
        return dataResult;
    }

    protected BaseResponse parseStatus(int state, String json) {
        MethodBeat.i(71760);
        BaseResponse result;
        result = new BaseResponse(false, state, json);
        MethodBeat.o(71760);
        return result;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(71761);
        String url = getStringRes(R.string.p9);
        MethodBeat.o(71761);
        return url;
    }

    public void shareNews(String newsId, String allow_groups, String allow_uids) {
        MethodBeat.i(71762);
        params.put("news_id", newsId);
        // Either list may be empty; an absent key is sent instead of an empty value.
        if (!TextUtils.isEmpty(allow_groups)) {
            params.put("allow_groups", allow_groups);
        }
        if (!TextUtils.isEmpty(allow_uids)) {
            params.put("allow_uids", allow_uids);
        }
        // Sent as a POST carrying news_id plus any non-empty allow lists.
        super.execute(HttpMethod.Post);
        MethodBeat.o(71762);
    }
}
