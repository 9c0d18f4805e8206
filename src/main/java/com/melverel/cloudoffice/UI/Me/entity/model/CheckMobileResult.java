package com.melverel.cloudoffice.UI.Me.entity.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Mobile-check result. The data field is either an object with is_check and mobile, or a bare
 * integer.
 */
public class CheckMobileResult extends TaskResult {
    private int data;
    private int is_check;
    private String mobile, dataMessage;

    public CheckMobileResult() {
    }

    public CheckMobileResult(String jsonString) throws JSONException {
        MethodBeat.i(76765);
        JSONObject json = new JSONObject(jsonString);
        this.state = json.optInt("state") == 1;
        this.code = json.optInt("code");
        this.message = json.optString("message");
        // When "data" is not an object, optJSONObject returns null and the next line throws. The
        // catch then reads data as an integer instead, which leaves is_check at 0.
        try{
            JSONObject dataJson = json.optJSONObject("data");
            this.is_check = dataJson.optInt("is_check");
            this.mobile = dataJson.optString("mobile");
            this.dataMessage = dataJson.optString("message");
        }catch(Exception e){
            this.data = json.optInt("data");
        }
        MethodBeat.o(76765);
    }

    public int getIsCheck() {
        return is_check;
    }
}
