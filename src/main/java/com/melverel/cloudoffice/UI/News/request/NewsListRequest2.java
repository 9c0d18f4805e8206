package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsGroupList;

import org.json.JSONException;

public class NewsListRequest2 extends NewsBaseRequest<NewsGroupList> {

    public NewsListRequest2(Context context, String gid) {
        super(context, gid);
    }

    @Override
    protected NewsGroupList parseResponse(int state, String result) {
        try {
            return NewsGroupList.fromJson(result);
        } catch (JSONException e) {
            // A JSON failure is returned as the failed result built by createResult.
            e.printStackTrace();
        }
        return createResult(state, result);
    }

    @Override
    protected NewsGroupList createResult(int errorCode, String error) {
        return new NewsGroupList(false, errorCode, error);
    }

    @Override
    public String detach() {
        return getStringRes(R.string.op);
    }

    /**
     * A value of -1 for start or limit, or an empty lgid, leaves that parameter out so the server
     * default applies.
     */
    public void loadList(String lgid, int start, int limit) {
        if (!TextUtils.isEmpty(lgid)) this.params.put("lgid", lgid);
        if (start != -1) this.params.put("start", start);
        if (limit != -1) this.params.put("limit", limit);
        super.executeRequest(HttpMethod.Get);
    }
}
