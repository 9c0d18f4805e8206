package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsActionResponse;

public class NewsDataRequest extends NewsBaseRequest<NewsActionResponse> {

    public NewsDataRequest(Context context, String gid) {
        super(context, gid);
    }

    @Override
    protected NewsActionResponse parseResponse(int state, String result) {
        return NewsActionResponse.parse(result);
    }

    @Override
    protected NewsActionResponse createResult(int errorCode, String error) {
        return new NewsActionResponse(false, errorCode, error);
    }

    @Override
    public String detach() {
        // Tag returned for this request, read from a string resource.
        return getStringRes(R.string.ow);
    }

    /**
     * Sends pickCodes unchanged under the "data" key as a POST; the method does not resolve
     * anything locally.
     */
    public void resolveHost(String pickCodes){
        this.params.put("data", pickCodes);
        super.executeRequest(HttpMethod.Post);
    }
}
