package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;

/**
 * 把资讯分享给标签、成员，回复读作 BaseResponse
 */
public class NewsShareRequest extends NewsActionRequest {

    public NewsShareRequest(Context context, String gid) {
        super(context, gid);
    }

    @Override
    public String detach() {
        return getStringRes(R.string.pk);
    }

    public void shareNews(String tagIds, String cuid, String cuids) {
        putParam("tag_ids", tagIds);
        putParam("cuid", cuid);
        putParam("cuids", cuids);
        executeRequest(HttpMethod.Post);
    }
}
