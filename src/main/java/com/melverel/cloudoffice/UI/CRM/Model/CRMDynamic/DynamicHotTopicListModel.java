package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicHotTopicListModel extends DynamicResponseModel {

    private int count;//标签总数

    private List<DynamicTopicModel> topics;//话题集合


    public DynamicHotTopicListModel() {
        MethodBeat.i(52837);
        topics = new ArrayList<>();
        MethodBeat.o(52837);
    }

    /**
     * Adds topics to the existing list, so calling a parse method twice on one instance
     * accumulates entries. Response fields are filled even when state is not 1.
     */
    public DynamicHotTopicListModel parseHotTopics(String json) throws JSONException {
        MethodBeat.i(52838);
        JSONObject context = new JSONObject(json);
        DynamicResponseModel.parseResponse(this, context);
        JSONObject data = context.optJSONObject("data");
        if (data != null) {
            count = data.optInt("count");
            JSONObject dailyJson = data.optJSONObject("daily");//今日话题

            JSONObject hotJson = data.optJSONObject("hot");
            if (hotJson != null) {
                JSONArray array = hotJson.optJSONArray("list");
                if (array != null && array.length() > 0) {
                    int len = array.length();
                    JSONObject jsonObject;
                    DynamicTopicModel model;
                    for (int i = 0; i < len; i++) {
                        // getJSONObject throws JSONException if a list entry is not an object,
                        // which aborts the whole parse.
                        jsonObject = array.getJSONObject(i);
                        model = new DynamicTopicModel(jsonObject);
                        topics.add(model);
                    }
                }
            }
        }
        MethodBeat.o(52838);
        return this;
    }

    /**
     * Same as parseHotTopics, but the list is read directly from data rather than from data.hot.
     */
    public DynamicHotTopicListModel parseTopicList(String json) throws JSONException {
        MethodBeat.i(52839);
        JSONObject context = new JSONObject(json);
        DynamicResponseModel.parseResponse(this, context);
        JSONObject data = context.optJSONObject("data");
        if (data != null) {
            count = data.optInt("count");
            JSONArray array = data.optJSONArray("list");
            if (array != null && array.length() > 0) {
                int len = array.length();
                JSONObject jsonObject;
                DynamicTopicModel model;
                for (int i = 0; i < len; i++) {
                    jsonObject = array.getJSONObject(i);
                    model = new DynamicTopicModel(jsonObject);
                    topics.add(model);
                }
            }
        }
        MethodBeat.o(52839);
        return this;
    }

    public List<DynamicTopicModel> getTopics() {
        return topics;
    }
}
