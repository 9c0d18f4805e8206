package com.melverel.cloudoffice.UI.user.contact.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CombineGroupResponse extends BaseResult {
    private List<CombineGroup> combines;

    public List<CombineGroup> getCombines() {
        if (combines == null) {
            combines = new ArrayList<>();
        }
        return combines;
    }

    /**
     * Malformed JSON is swallowed and an empty result is returned. Entries in data that are not
     * objects are skipped.
     */
    public static CombineGroupResponse fromJson(String json, String gid) {
        CombineGroupResponse result = new CombineGroupResponse();
        try {
            JSONObject resultObj = new JSONObject(json);
            result.readBaseJson(resultObj);
            JSONArray data = resultObj.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject entryObj = data.optJSONObject(i);
                    if (entryObj != null) {
                        CombineGroup group = CombineGroup.fromJson(entryObj, gid);
                        result.getCombines().add(group);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

}
