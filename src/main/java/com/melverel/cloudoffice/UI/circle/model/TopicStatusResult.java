package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Holds the tid and status number of a topic. A missing status key reads as 0.
 */
public class TopicStatusResult extends ListResponse {
    String topicId;
    int topicStatus;

    @Override
    protected void parseObject(JSONObject jsonObject) {
        MethodBeat.i(87738);
        topicId = jsonObject.optString("tid");
        topicStatus = jsonObject.optInt("topic_status");
        MethodBeat.o(87738);
    }


    public int getTopicStatus() {
        return topicStatus;
    }
}
