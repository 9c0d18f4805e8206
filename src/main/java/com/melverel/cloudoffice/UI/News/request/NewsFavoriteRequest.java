package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsImage;
import com.melverel.cloudoffice.Util.Logger;

public class NewsFavoriteRequest extends NewsBaseRequest<NewsImage> {
    boolean favorite;

    public NewsFavoriteRequest(Context context, String gid) {
        super(context, gid);
    }

    @Override
    protected NewsImage parseResponse(int state, String result) {
        NewsImage response = null;
        try {
            response = new NewsImage(result);
        } catch (Exception e) {
            Logger.error(e);
            response = createResult(state, result);
        }
        // favorite is copied from the last setFavorite call so the result says whether it was an
        // add or a delete.
        response.isFavOp = favorite;
        return response;
    }

    @Override
    protected NewsImage createResult(int errorCode, String error) {
        NewsImage response = new NewsImage(false, errorCode, error);
        response.isFavOp = favorite;
        return response;
    }

    @Override
    public String detach() {
        return getStringRes(R.string.ox);
    }

    public void setFavorite(String newsId, boolean favorite) {
        this.favorite = favorite;
        this.params.put("news_id", newsId);
        // true maps to op=add, false to op=del.
        this.params.put("op", favorite ? "add" : "del");
        super.executeRequest(HttpMethod.Post);
    }
}
