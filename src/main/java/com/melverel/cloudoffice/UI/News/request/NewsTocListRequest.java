package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TagSearchResult;
import com.melverel.cloudoffice.UI.News.model.TopicTag;

public class NewsTocListRequest extends NewsBaseRequest<TagSearchResult> {
    private boolean addCurrentTop;
    private String tocName;
    private int start;
    private int limit;

    public NewsTocListRequest(Context context, String cid, boolean addCurrentTop, int type, String tocName, int start, int limit) {
        super(context, cid);
        this.addCurrentTop = addCurrentTop;
        this.tocName = tocName;
        this.start = start;
        this.limit = limit;
        putParam("toc", tocName);
        putParam("color", 1);
        putParam("type", String.valueOf(type));
        if (start >= 0) putParam("start", start);
        if (limit >= 0) putParam("limit", limit);
    }

    @Override
    protected TagSearchResult parseBody(int code, String body) {
        // The tag search result needs a non-null tocName, since trim() is called on it.
        TagSearchResult result = TagSearchResult.fromJson(body);
        // number of returned tags matching the searched name
        long count = Stream.of(result.getTags()).filter((Predicate<TopicTag>) this::containsToc).count();
        // With addCurrentTop set and no returned tag matching the searched name after trimming,
        // the trimmed name is put first with value 1. For example, a search for " foo " with
        // results ["bar"] gives ["foo", "bar"].
        if (addCurrentTop && count == 0) {
            result.getTags().add(0, new TopicTag(tocName.trim(), 1));
        }
        result.setText(tocName);
        result.setStart(start);
        result.setLimit(limit);
        return result;
    }

    private boolean containsToc(TopicTag topicTag) {
        // Both sides are trimmed, so surrounding spaces do not stop a match.
        return topicTag.getName().trim().equals(tocName.trim());
    }

    @Override
    protected TagSearchResult newErrorResult(int code, String body) {
        // Unlike success, the error result has no text, start or limit set.
        TagSearchResult result = new TagSearchResult();
        result.setSuccess(false);
        result.setCode(code);
        result.setMessage(body);
        return result;
    }

    @Override
    public String detach() {
        return getStringRes(R.string.pn);
    }
}
