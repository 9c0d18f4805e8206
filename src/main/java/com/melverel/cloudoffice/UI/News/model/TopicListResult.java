package com.melverel.cloudoffice.UI.News.model;

import org.json.JSONObject;

/**
 * 话题标签查询接口数据
 */
public class TopicListResult extends BaseResponse {

    private TopicTagList topicList;

    public TopicTagList getTopicList() {
        return topicList;
    }

    public void setTopicList(TopicTagList topicList) {
        this.topicList = topicList;
    }

    /**
     * Only the common response fields are read here. topicList keeps whatever value was passed to
     * setTopicList.
     */
    public static TopicListResult fromJson(String json) {
        TopicListResult result = new TopicListResult();
        try {
            JSONObject root = new JSONObject(json);
            parseCommon(result, root);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
