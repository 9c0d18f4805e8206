package com.melverel.cloudoffice.UI.News.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The tag search response. start and limit only hold values set through their setters, and
 * fromJson does not fill them.
 */
public class TagSearchResult extends BaseResponse {

    private String text;
    private int start;
    private int limit;
    private List<TopicTag> list = new ArrayList<>();

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public List<TopicTag> getTags() {
        return list;
    }

    /**
     * Replaces the list reference, so the caller's list is the one used from then on.
     */
    public void setTags(List<TopicTag> list) {
        this.list = list;
    }

    public static TagSearchResult fromJson(String json) {
        TagSearchResult result = new TagSearchResult();
        try {
            JSONObject root = new JSONObject(json);
            parseCommon(result, root);
            JSONObject dataObj = root.optJSONObject("data");
            if (dataObj != null) {
                JSONArray arr = dataObj.optJSONArray("list");
                if (arr != null) {
                    for (int i = 0, len = arr.length(); i < len; i++) {
                        // Elements that are not JSON objects are skipped here instead of failing
                        // the whole parse, unlike TagListResult.
                        JSONObject tag = arr.optJSONObject(i);
                        if (tag != null) {
                            result.list.add(new TopicTag(tag));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
