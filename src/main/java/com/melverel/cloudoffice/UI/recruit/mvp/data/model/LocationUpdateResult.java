package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationUpdateResult extends BaseResponse {

    @Override
    protected void parseJsonObject(JSONObject json) {
        MethodBeat.i(36717);
        if (json != null) {
            // Same parsing as RecentLocationUpdate: a present object always gives a non-null id
            // list, possibly empty.
            JSONArray jsonArray = json.optJSONArray("new_loc_id");
            ArrayList<String> list = new ArrayList<>();
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(jsonArray.optString(i));
                }
            }
            setNewLocIds(list);
            // optString gives an empty string when "update_loc_id" is absent.
            setUpdateLocId(json.optString("update_loc_id"));
        }
        MethodBeat.o(36717);
    }

    @Override
    protected void parseJsonArray(JSONArray jsonArray) throws JSONException {
        MethodBeat.i(36718);
        super.parseJsonArray(jsonArray);
        if (jsonArray != null) {
            jsonArray.length();
        }
        MethodBeat.o(36718);
    }

    public LocationUpdateResult() {

    }

    private String updateLocId;

    private ArrayList<String> newLocIds;

    public void setUpdateLocId(String updateLocId) {
        this.updateLocId = updateLocId;
    }

    public void setNewLocIds(ArrayList<String> newLocIds) {
        this.newLocIds = newLocIds;
    }



    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
