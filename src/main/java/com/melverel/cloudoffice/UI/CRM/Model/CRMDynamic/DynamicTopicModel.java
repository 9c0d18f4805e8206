package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * @Description :话题数据模型
 **/
public class DynamicTopicModel {

    private String topicId;
    private String name;
    private int count;

    public DynamicTopicModel(String name, int count) {
        this.count = count;
        this.name = name;
    }

    /**
     * A topic parsed from JSON always has count 1; only the two-argument constructor sets another
     * count.
     */
    public DynamicTopicModel(JSONObject jsonObject) {
        MethodBeat.i(52849);
        topicId = jsonObject.optString("toc_id");
        name = jsonObject.optString("name");
        count = 1;
        MethodBeat.o(52849);
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
