package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class QuestionItem {
    public int qid;
    public String qname;
    public String avatar;
    public int status;

    /**
     * obj must be non-null. Missing keys become 0 or an empty string.
     */
    public static QuestionItem fromJson(JSONObject obj) {
        MethodBeat.i(76729);
        QuestionItem item = new QuestionItem();
        item.qid = obj.optInt("qid");
        item.qname = obj.optString("qname");
        item.avatar = obj.optString("avatar");
        item.status = obj.optInt("status");
        MethodBeat.o(76729);
        return item;
    }
}
