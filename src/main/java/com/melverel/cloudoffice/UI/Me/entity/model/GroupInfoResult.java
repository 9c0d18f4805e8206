package com.melverel.cloudoffice.UI.Me.entity.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Group details. Fields are filled only on success with a data object, and otherwise stay null.
 */
public class GroupInfoResult extends TaskResult {
    private String dataMessage, loginSettingJson;
    private String gid;
    private String gp_name;
    private String avatar;
    private String is_member;
    private String is_manager;
    private String is_owner;
    private String is_probation;
    private String title;

    public GroupInfoResult() {
    }

    public GroupInfoResult(String jsonString) throws JSONException {
        MethodBeat.i(76759);
        JSONObject json = new JSONObject(jsonString);
        this.state = json.optInt("state") == 1;
        this.code = json.optInt("code");
        this.message = json.optString("message");
        // Skip the payload on failure, so the getters return null rather than empty strings.
        if (state) {
            JSONObject dataJson = json.optJSONObject("data");
            if (dataJson != null) {
                gid = dataJson.optString("gid");
                gp_name = dataJson.optString("gp_name");
                avatar = dataJson.optString("avatar");
                is_member = dataJson.optString("is_member");
                is_manager = dataJson.optString("is_manager");
                is_owner = dataJson.optString("is_owner");
                is_probation = dataJson.optString("is_probation");
                dataMessage = dataJson.optString("message");
                // Keeps the whole data object as text so a caller can re-parse settings that this
                // class does not map.
                loginSettingJson = dataJson.toString();
                title = dataJson.optString("title");
            }
        }
        MethodBeat.o(76759);
    }

    public String getGid() {
        return gid;
    }

    public String getLoginSettingJson() {
        return loginSettingJson;
    }
}
