package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;
import com.melverel.cloudoffice.Util.NetworkUtils;

public class NewsRefreshRequest extends NewsBaseRequest<NewsCategoryList> {
    public NewsRefreshRequest(Context context, String cid) {
        super(context, cid);
    }

    @Override
    protected NewsCategoryList parseBody(int code, String body) {
        return NewsCategoryList.parse(body);
    }

    @Override
    protected NewsCategoryList newErrorResult(int code, String body) {
        return new NewsCategoryList(false, code, body);
    }

    @Override
    public String detach() {
        return getStringRes(R.string.po);
    }


    /**
     * With no network the cached copy is allowed and request() is called directly; otherwise the
     * normal path runs without the cache being turned on.
     */
    public void prepareRequest() {
        // 无网络时启用缓存
        if (!NetworkUtils.isNetworkAvailable(context)) {
            setCacheEnabled(true);
            request(HttpMethod.Get);
        } else {
            super.executeRequest(HttpMethod.Get);
        }

    }

}
