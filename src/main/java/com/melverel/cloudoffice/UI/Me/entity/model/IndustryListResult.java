package com.melverel.cloudoffice.UI.Me.entity.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Validatable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Industry list. The list is created before parsing, so getIndustryList is never null.
 */
public class IndustryListResult extends TaskResult implements Validatable {
    public List<IndustryModel> industryList;

    public IndustryListResult() {
        MethodBeat.i(76751);
        industryList = new ArrayList<>();
        MethodBeat.o(76751);
    }

    /**
     * Items are added only on success with a "data" array. An element that is not an object makes
     * getJSONObject throw JSONException out of the constructor.
     */
    public IndustryListResult(String jsonString) throws JSONException {
        MethodBeat.i(76752);
        industryList = new ArrayList<>();
        JSONObject object = new JSONObject(jsonString);
        this.state = object.optInt("state") == 1;
        this.code = object.optInt("code");
        this.message = object.optString("message");
        if (state) {
            JSONArray array = object.optJSONArray("data");
            if (array != null) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject tempObject = array.getJSONObject(i);
                    IndustryModel industryModel = new IndustryModel(tempObject);
                    industryList.add(industryModel);
                }
            }
        }
        MethodBeat.o(76752);
    }

    public List<IndustryModel> getIndustryList() {
        return industryList;
    }

    /**
     * Always reports invalid, whatever was parsed.
     */
    @Override
    public boolean isValid() {
        return false;
    }
}
