package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.BaseEntity2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a list response into a PostListResult. Topics come from data.data, or from data.list when
 * data.data is absent.
 */
public class ListResponseParser extends BaseEntity2<PostListResult> {

    public static ForumTopic[] parseItems(JSONArray jsonArray) throws JSONException {
        MethodBeat.i(87656);
        int count = jsonArray.length();
        // An element that is not a JSON object comes back null from optJSONObject and is passed to
        // parseTopic as null.
        ForumTopic[] results = new ForumTopic[count];

        TopicParser topicParser = new TopicParser();
        for (int i = 0; i < count; i++) {
            JSONObject topicObj = jsonArray.optJSONObject(i);
            results[i] = topicParser.parseTopic(topicObj);
        }
        MethodBeat.o(87656);
        return results;
    }

    public PostListResult parseResult(JSONObject jsonObject) throws JSONException {
        MethodBeat.i(87657);
        PostListResult listResult = new PostListResult();
        boolean state = jsonObject.optBoolean("state");
        listResult.setState(state);
        String message = jsonObject.optString("message");
        listResult.setMessage(message);
        int code = jsonObject.optInt("code");
        listResult.setErrorCode(code);

        // When state is true, "data" must be an object. If it is missing, json is null and the
        // next line throws NullPointerException. When state is false, only the state, message and
        // code are set.
        if (state) {
            JSONObject json = jsonObject.optJSONObject("data");
            listResult.setSubjectCount(json.optInt("count"));
            listResult.setSubjectTotalCount(json.optInt("total"));
            JSONArray jsonArray;
            if (json.optJSONArray("data") != null) {
                jsonArray = json.optJSONArray("data");
            } else {
                jsonArray = json.optJSONArray("list");
            }

            // If neither array is present, the post list is never set on the result.
            if (jsonArray != null) {
                int len = jsonArray.length();
                ArrayList<ForumTopic> list = new ArrayList<>(len);
                ForumTopic[] topics = parseItems(jsonArray);
                for (ForumTopic forumTopic : topics) {
                    list.add(forumTopic);
                }
                listResult.setPostList(list);
            }
        }
        MethodBeat.o(87657);
        return listResult;
    }
}
