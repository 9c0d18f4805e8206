package com.melverel.cloudoffice.UI.News.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Validatable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopicListResponse extends BaseResponse implements Validatable {
    private List<TopicTag> dailyTopics;
    private List<TopicTag> hotTopics;
    @SuppressWarnings("unused")
    private List<TopicTag> taskTopics;
    private int start, limit;

    public TopicListResponse() {
        MethodBeat.i(72896);
        dailyTopics = new ArrayList<>();
        hotTopics = new ArrayList<>();
        taskTopics = new ArrayList<>();
        MethodBeat.o(72896);
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean isValid() {
        // Always returns false, whatever the parsed content.
        return false;
    }

    public boolean hasDailyTopics() {
        MethodBeat.i(72895);
        boolean flag = dailyTopics != null && dailyTopics.size() > 0;
        MethodBeat.o(72895);
        return flag;
    }

    public List<TopicTag> getDailyTopics() {
        return dailyTopics;
    }

    public List<TopicTag> getHotTopics() {
        return hotTopics;
    }

    public void setDailyTopics(List<TopicTag> dailyTopics) {
        this.dailyTopics = dailyTopics;
    }

    public static TopicListResponse parse(String json) {
        MethodBeat.i(72897);
        TopicListResponse response = new TopicListResponse();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Base fields are filled before "data" is read, so a response with an error status
            // still carries its code and message.
            parseBase(response, jsonObject);

            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject != null) {
                JSONObject dailyObject = dataObject.optJSONObject("daily");
                if (dailyObject != null) {
                    JSONArray dailyArray = dailyObject.optJSONArray("list");
                    // Topics are appended to the lists built in the constructor; a missing "daily"
                    // or "hot" object leaves that list empty, never null.
                    addTopics(response.dailyTopics, dailyArray);
                }
                JSONObject hotObject = dataObject.optJSONObject("hot");
                if (hotObject != null) {
                    JSONArray hotArray = hotObject.optJSONArray("list");
                    addTopics(response.hotTopics, hotArray);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(72897);
        return response;
    }

    private static void addTopics(List<TopicTag> list, JSONArray array) {
        MethodBeat.i(72898);
        if (array != null) {
            for (int i = 0, len = array.length(); i < len; i++) {
                // Entries that are not JSON objects are skipped rather than failing the whole
                // parse.
                JSONObject jsonObject = array.optJSONObject(i);
                if (jsonObject != null) {
                    list.add(new TopicTag(jsonObject));
                }
            }
        }
        MethodBeat.o(72898);
    }

    /**
     * Returns an empty list for a null array; non-object entries are skipped.
     */
    public static List<TopicTag> parseTopics(JSONArray array) {
        MethodBeat.i(72899);
        List<TopicTag> results = new ArrayList<>();
        if (array != null) {
            for (int i = 0, len = array.length(); i < len; i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                if (jsonObject != null) {
                    results.add(new TopicTag(jsonObject));
                }
            }
        }
        MethodBeat.o(72899);
        return results;
    }
}
