package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsDetailResult2;

/**
 * Comments: 获取指定id通知请求
 */

public class NewsDetailRequest extends NewsBaseRequest {

    /**
     * Success is stored as a failed result with the raw body as message; full parsing happens on
     * the error path.
     */
    @Override
    protected Object parseFailureResponse(int i, String s) {
        MethodBeat.i(71775);
        NewsDetailResult2 newsDataResult = parseStatus(i, s);
        MethodBeat.o(71775);
        return newsDataResult;
    }

    @Override
    protected Object parseError(int i, String s) {
        MethodBeat.i(71776);
        NewsDetailResult2 newsDataResult = parseJson(i, s);
        MethodBeat.o(71776);
        return newsDataResult;
    }

    public NewsDetailRequest(Context context, String cid) {
        super(context, cid);
    }

    protected NewsDetailResult2 parseJson(int state, String json) {
        MethodBeat.i(71772);
        NewsDetailResult2 dataResult;
        // Any exception discards partial parsing and returns a fresh failed result.
        try {
            dataResult = new NewsDetailResult2();
            dataResult.parseJson(json);
        } catch (Exception e) {
            dataResult = new NewsDetailResult2();
            dataResult.setState(false);
            // The fallback message is a fixed localized string, and unlike parseStatus no code is
            // set.
            dataResult.setMessage(context.getResources().getString(R.string.c26));
            MethodBeat.o(71772);
            return dataResult;
        }

        MethodBeat.o(71772);
        return dataResult;
    }

    protected NewsDetailResult2 parseStatus(int state, String json) {
        MethodBeat.i(71773);
        NewsDetailResult2 dataResult = new NewsDetailResult2();
        // The HTTP state is stored as the code, and the raw body becomes the message.
        dataResult.setCode(state);
        dataResult.setState(false);
        dataResult.setMessage(json);
        MethodBeat.o(71773);
        return dataResult;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(71774);
        String url = getStringRes(R.string.pd);
        MethodBeat.o(71774);
        return url;
    }
}
