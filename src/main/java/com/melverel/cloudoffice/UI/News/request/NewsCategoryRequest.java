package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsDetailResponse;

public class NewsCategoryRequest extends NewsBaseRequest<NewsDetailResponse> {
    public NewsCategoryRequest(Context context, String cid) {
        super(context, cid);
    }

    @Override
    protected NewsDetailResponse parseBody(int code, String body) {
        return NewsDetailResponse.parse(body);
    }

    @Override
    protected NewsDetailResponse newErrorResult(int code, String body) {
        return new NewsDetailResponse(false, code, body);
    }

    @Override
    public String detach() {
        return getStringRes(R.string.ol);
    }

    /**
     * The category id is sent as cate_name, and only when it is not empty.
     */
    public void resolveHost(String cateId) {
        if (!TextUtils.isEmpty(cateId))
            putParam("cate_name", cateId);
        // Sent as a POST even though it only reads detail data.
        super.executeRequest(HttpMethod.Post);
    }
}
