package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.Util.Logger;

/**
 * 哈希请求
 */
public class NewsHashRequest extends NewsBaseRequest {
    public NewsHashRequest(Context context, String cid) {
        super(context, cid);
    }

    @Override
    protected BaseResponse parseBody(int code, String body) {
        // Any exception while parsing, not just JSON, falls through to an error result with the
        // original code and body.
        try {
            return new BaseResponse(body);
        } catch (Exception e) {
            Logger.error(e);
        }
        return newErrorResult(code, body);
    }

    @Override
    protected BaseResponse newErrorResult(int code, String body) {
        return new BaseResponse(false, code, body);
    }

    @Override
    public String detach() {
        return getStringRes(R.string.ph);
    }

    /**
     * Sends the news id with its SHA-1 string as a POST.
     */
    public void submitHash(String newsId, String sha1) {
        putParam("news_id", newsId);
        putParam("sha1", sha1);
        super.executeRequest(HttpMethod.Post);
    }
}
