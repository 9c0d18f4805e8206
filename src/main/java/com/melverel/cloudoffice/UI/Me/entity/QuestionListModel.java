package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionListModel extends JsonResponse {

    public int type;
    private List<QuestionItem> list;
    private int freeQid;

    @Override
    protected void parseData(JSONObject json) throws JSONException {
        MethodBeat.i(76624);
        type = json.optInt("type");
        JSONArray array = json.optJSONArray("list");
        setFreeQid(json.getInt("free_qid"));
        List<QuestionItem> data = new ArrayList<QuestionItem>();
        // A missing or empty list produces an empty list, not null, so getList is non-null after a
        // parse.
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i ++) {
                // optJSONObject gives null for non-object entries, and fromJson would then throw a
                // NullPointerException.
                data.add(QuestionItem.fromJson(array.optJSONObject(i)));
            }
        }
        list = data;
        MethodBeat.o(76624);
    }

    public List<QuestionItem> getList() {
        return list;
    }

    public int getFreeQid() {
        return freeQid;
    }

    public void setFreeQid(int freeQid) {
        this.freeQid = freeQid;
    }
}
