package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagListResult extends BaseResponse {

    public String subject;

    public List<String> tagList = new ArrayList<>();

    public TagListResult() {

    }

    /**
     * Unlike TaskGroupInfo, state is true only for the integer 1. Unparseable text throws
     * JSONException to the caller.
     */
    public TagListResult(String resultDesc) throws JSONException {
        MethodBeat.i(83496);
        JSONObject json = new JSONObject(resultDesc);
        state = (json.optInt("state") == 1);
        message = json.optString("message");
        code = json.optInt("code");
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            subject = data.optString("subject");
            // Tags keep server order, and optString turns non-string entries into text.
            JSONArray tagArray = data.optJSONArray("tags");
            int size = tagArray == null ? 0 : tagArray.length();
            for (int i = 0; i < size; i++) {
                tagList.add(tagArray.optString(i));
            }
        }
        MethodBeat.o(83496);
    }
}
