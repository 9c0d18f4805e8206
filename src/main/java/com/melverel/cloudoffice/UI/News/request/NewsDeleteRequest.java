package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsDeleteResponse;

import org.json.JSONException;

/**
 * 删除新鲜事
 */
public class NewsDeleteRequest extends NewsBaseRequest<NewsDeleteResponse> {

    public NewsDeleteRequest(Context context, String gid) {
        super(context, gid);
    }

    @Override
    protected NewsDeleteResponse parseResponse(int state, String result) {
        try {
            return NewsDeleteResponse.parse(result);
        } catch (JSONException e) {
            // A parse error returns the failure object built below.
            e.printStackTrace();
        }
        return createResult(state, result);
    }

    @Override
    protected NewsDeleteResponse createResult(int errorCode, String error) {
        return new NewsDeleteResponse(false, errorCode, error);
    }

    @Override
    public String detach() {
        return getStringRes(R.string.oq);
    }

    public void deleteNews(String ids, int clearAll,boolean isGroup) {
        // Empty ids omit nb_ids entirely; clear_all and group_all are always sent.
        if (!TextUtils.isEmpty(ids)) this.params.put("nb_ids", ids);
        this.params.put("clear_all", clearAll);
        // The boolean goes over the wire as 1 or 0.
        this.params.put("group_all", isGroup?1:0);
        super.executeRequest(HttpMethod.Post);
    }
}
