package com.melverel.cloudoffice.UI.News.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The tag list response. A missing "data" or "list" leaves an empty list, never null.
 */
public class TagListResult extends BaseResponse {

    private List<TopicTag> list = new ArrayList<>();

    public List<TopicTag> getTags() {
        return list;
    }

    /**
     * Returns null when there are no tags.
     */
    public TopicTag getFirstTag() {
        TopicTag topicTag = null;
        if (list.size() > 0) {
            topicTag = list.get(0);
        }
        return topicTag;
    }

    public static TagListResult fromJson(String json) {
        TagListResult result = new TagListResult();
        try {
            JSONObject root = new JSONObject(json);
            parseCommon(result, root);
            JSONObject dataObj = root.optJSONObject("data");
            if (dataObj != null) {
                JSONArray arr = dataObj.optJSONArray("list");
                if (arr != null) {
                    for (int i = 0, len = arr.length(); i < len; i++) {
                        // A non-object element makes optJSONObject return null, and the TopicTag
                        // constructor then throws. The catch below stops parsing, but tags added
                        // before that point stay in the list.
                        result.list.add(new TopicTag(arr.optJSONObject(i)));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
