package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.Util.Logger;

/**
 * 把资讯分享给标签、成员，回复读作 BaseResponse
 */
public class NewsShareRequest extends NewsBaseRequest<BaseResponse> {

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
