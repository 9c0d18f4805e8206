package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.News.model.NewsComment;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Posts a reply with text and/or an image and parses the result into a NewsComment.
 */
public class NewsPostRequest2 extends NewsBaseRequest<NewsComment> {

    @Override
    protected Object parseFailureResponse(int status, String res) {
        MethodBeat.i(71770);

        NewsComment ret = buildFailure(status, res);

        MethodBeat.o(71770);

        return ret;
    }

    @Override
    protected Object parseError(int status, String res) {
        MethodBeat.i(71771);

        NewsComment ret = parseBody(status, res);

        MethodBeat.o(71771);

        return ret;

    }

    public NewsPostRequest2(Context context, String view) {
        super(context, view);
    }

    protected NewsComment parseBody(int status, String json) {

        MethodBeat.i(71765);

        NewsComment ret = null;
        try {
            ret = new NewsComment(json);
        } catch (Exception e) {
            Logger.error(e);
            ret = buildFailure(status, json);
        }

        MethodBeat.o(71765);

        return ret;
    }

    protected NewsComment buildFailure(int status, String res) {

        MethodBeat.i(71766);

        // Only the message is set on this failure object, and the status is not kept.
        NewsComment ret = new NewsComment();
        ret.setErrorMessage(res);

        MethodBeat.o(71766);

        return ret;
    }

    @Override
    public String detach() {
        MethodBeat.i(71767);
        String detach = getStringRes(R.string.pa);
        MethodBeat.o(71767);
        return detach;
    }

    public void postContent(String newsId, String content, String imgPath) {
        MethodBeat.i(71768);
        putParam("news_id", newsId);
        // An empty content or image path is left out, so either part can be sent alone.
        if (!TextUtils.isEmpty(content)) {
            putParam("content", content);
        }
        if (!TextUtils.isEmpty(imgPath)) {
            putParam("image", imgPath);
        }

        super.executeRequest(HttpMethod.Post);

        MethodBeat.o(71768);

    }

    public void postHtmlContent(String userId, String content, String imgPath, int html) {
        MethodBeat.i(71769);
        putParam("news_id", userId);
        // html is always sent here, whatever its value.
        putParam("html", html);
        if (!TextUtils.isEmpty(content)) {
            putParam("content", content);
        }
        if (!TextUtils.isEmpty(imgPath)) {
            putParam("image", imgPath);
        }

        super.executeRequest(HttpMethod.Post);

        MethodBeat.o(71769);

    }

}
