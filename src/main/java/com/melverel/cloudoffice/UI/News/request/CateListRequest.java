package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsSimpleResponse;

/**
 * 获取分类列表
 */
public class CateListRequest extends NewsBaseRequest<NewsSimpleResponse> {

    public CateListRequest(Context context, String gid) {
        super(context, gid);
    }

    @Override
    protected NewsSimpleResponse parseResponse(int state, String result) {
        return NewsSimpleResponse.parse(result);
    }

    @Override
    protected NewsSimpleResponse createResult(int errorCode, String error) {
        return new NewsSimpleResponse(false, errorCode, error);
    }

    @Override
    public String detach() {
        return getStringRes(R.string.os);
    }

    /**
     * Puts the category id into the shared request params and posts; params stay on this instance,
     * so reuse carries them over.
     */
    public void loadByCate(int count) {
        // The count argument is sent as the cate_id parameter, so callers pass a category id here
        // despite the name.
        this.params.put("cate_id", count);
        super.executeRequest(HttpMethod.Post);
    }
}
