package com.melverel.cloudoffice.UI.News.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsSaveResult extends BaseResponse {

    /**
     * True only after a reply whose state is 1. The failure constructor forces it false.
     */
    public boolean isEditSuccess;


    public NewsSaveResult (String json) throws JSONException{
        MethodBeat.i(72843);
        JSONObject obj = new JSONObject(json);
        this.state = obj.optInt("state") ==1;
        this.message = obj.optString("message");
        this.errorCode = obj.optInt("code");
        if (this.state){
            isEditSuccess = true;
        }
        MethodBeat.o(72843);
    }

    public NewsSaveResult(boolean state, int errorCode, String message) {
        super(state, errorCode, message);
        isEditSuccess = false;
    }
}
