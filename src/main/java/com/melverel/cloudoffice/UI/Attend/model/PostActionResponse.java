package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Attend.data.AttendItem;

import org.json.JSONObject;

/**
 * 工作签到签退结果
 */
public class PostActionResponse extends BaseResponse {


    private AttendItem postAction;

    /**
     * Fills this instance in place; state 1 means success, and postAction stays null unless
     * data.post_action is present.
     */
    public void parseJson(JSONObject json) {
        MethodBeat.i(69969);
        if (json != null) {
            setSuccess(json.optInt("state") == 1);
            setCode(json.optInt("code"));
            setMessage(json.optString("message"));
            JSONObject objData = json.optJSONObject("data");
            if (objData != null) {
                JSONObject post = objData.optJSONObject("post_action");
                if (post != null) {
                    postAction = AttendItem.fromJson(post);
                }
            }
        }
        MethodBeat.o(69969);
    }


    public AttendItem getPostAction() {
        return postAction;
    }
}
