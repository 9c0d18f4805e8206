package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * 标记资讯已读（单条或全部），回复读作 BaseResponse
 */
public class NewsMarkRequest extends NewsActionRequest {

    public NewsMarkRequest(Context context, String key) {
        super(context, key);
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
}
