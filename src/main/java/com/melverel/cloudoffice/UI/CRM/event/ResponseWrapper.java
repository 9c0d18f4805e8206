package com.melverel.cloudoffice.UI.CRM.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicCommentModel;

import org.json.JSONObject;

/**
 * Comment reply envelope. The state is not checked before parsing.
 */
public class ResponseWrapper {
    private int state;
    private int code;
    private String message;
    private String title;
    private DynamicCommentModel data;

    public ResponseWrapper() {
    }

    /**
     * Data is parsed whenever "data" is an object, whatever the state, and stays null otherwise.
     * The title is never read from the JSON.
     */
    public ResponseWrapper(JSONObject object) {
        MethodBeat.i(52947);
        state = object.optInt("state");
        code = object.optInt("code");
        message = object.optString("message");
        JSONObject jsonObject = object.optJSONObject("data");
        if (jsonObject != null) {
            data = DynamicCommentModel.parseComment(jsonObject);
        }
        MethodBeat.o(52947);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DynamicCommentModel getData() {
        return data;
    }

}
