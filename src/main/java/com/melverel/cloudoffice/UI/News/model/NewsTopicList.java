package com.melverel.cloudoffice.UI.News.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of topic tags; start and limit are set by callers, and count comes from the response.
 */
public class NewsTopicList extends BaseResponse {
    private int start;
    private int limit;
    private int count;

    private List<TopicTag> allTopics;

    /**
     * The list is created up front, so getAllTopics never returns null.
     */
    public NewsTopicList() {
        allTopics = new ArrayList<TopicTag>();
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getCount() {
        return count;
    }

    public List<TopicTag> getAllTopics() {
        return allTopics;
    }

    public static NewsTopicList fromJson(String jsonString) {
        NewsTopicList result = new NewsTopicList();
        try {
            JSONObject json = new JSONObject(jsonString);
            parseBaseFields(result, json);
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                result.count = data.optInt("count");
                JSONArray topicsJson = data.optJSONArray("list");
                if (topicsJson != null && topicsJson.length() > 0) {
                    // 有数据
                    parseTopics(result.allTopics, topicsJson);
                }
            }
        } catch (Exception e) {
            // Errors are logged and the topics parsed so far are kept in the returned result.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Appends to the given list and skips entries that are not JSON objects; a null array leaves
     * it unchanged.
     */
    public static void parseTopics(List<TopicTag> topics, JSONArray array) {
        if (array == null) {
            return;
        }
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject tagJson = array.optJSONObject(i);
            if (tagJson != null) {
                topics.add(new TopicTag(tagJson));
            }
        }
    }
}
