/*
 * Sends a read-mark for one news item or for all of them as a POST with news_id, action "read" and
 * values, to the address that detach takes from a string resource. Server replies and failures
 * both end as a BaseResponse.
 */
package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.Util.Logger;

/**
 * 标记资讯已读（单条或全部），回复读作 BaseResponse
 */
public class NewsMarkRequest extends NewsBaseRequest<BaseResponse> {

    public NewsMarkRequest(Context context, String key) {
        super(context, key);
    }

    @Override
    public String detach() {
        return getStringRes(R.string.p7);
    }

    /**
     * newsId 为要标记的资讯（全部标记时为空），values 为已读标记值
     */
    public void postAction(String newsId, String values) {
        putParam("news_id", newsId);
        putParam("action", "read");
        putParam("values", values);
        executeRequest(HttpMethod.Post);
    }

    @Override
    protected Object parseError(int status, String json) {
        try {
            return new BaseResponse(json);
        } catch (Exception e) {
            Logger.error(e);
            return new BaseResponse(false, status, json);
        }
    }

    @Override
    protected Object createFailure(int status, String message) {
        return new BaseResponse(false, status, message);
    }
}
