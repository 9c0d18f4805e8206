package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsResponse;

public class NewsShareTagRequest extends ListPresenter<NewsResponse> {
    private String typeId;

    public NewsShareTagRequest(Context context) {
        super(context);
    }

    @Override
    protected NewsResponse parseResponse(int state, String result) {
        // typeId must be set before parsing, which shareNews does before executing.
        return (NewsResponse) new NewsResponse(typeId).parse(result);
    }

    @Override
    protected NewsResponse createResult(int errorCode, String error) {
        return new NewsResponse(false, errorCode, error);
    }

    @Override
    public String detach() {
        return buildUrl(getKey(), R.string.pk);
    }

    public void shareNews(String gid, int type, String tocId, String typeId, int isSelf) {
        // The gid is ListPresenter's key; this class takes no gid in its constructor, so it is set
        // per call here.
        setKey(gid);
        this.typeId = typeId;
        // type is sent as a string, while is_self stays an int.
        this.params.put("type", String.valueOf(type));
        this.params.put("toc_id", tocId);
        this.params.put("is_self", isSelf);
        super.executeRequest(HttpMethod.Post);
    }
}
