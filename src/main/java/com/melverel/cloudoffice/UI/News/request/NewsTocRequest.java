package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicListResult;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;

/**
 * 为新闻添加标签
 */
public class NewsTocRequest extends NewsBaseRequest<TopicListResult> {
    private TopicTagList toc;

    public NewsTocRequest(Context context, String cid, String newsId, TopicTagList toc) {
        super(context, cid);
        // The tag list is kept and attached to the result, so callers get back the tags they sent.
        this.toc = toc;
        putParam("news_id", newsId);
        // A null tag list sends a null toc_names value.
        putParam("toc_names", toc != null ? toc.getTagNamesText() : null);
    }

    @Override
    protected TopicListResult parseBody(int code, String body) {
        TopicListResult listResult = TopicListResult.fromJson(body);
        listResult.setTopicList(toc);
        return listResult;
    }

    @Override
    protected TopicListResult newErrorResult(int code, String body) {
        TopicListResult result = new TopicListResult();
        result.setSuccess(false);
        result.setCode(code);
        result.setMessage(body);
        result.setTopicList(toc);
        return result;
    }

    @Override
    public String detach() {
        return getStringRes(R.string.pl);
    }
}
