package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

public class CodeIdResult extends JsonResponse {
    private int code5;
    private int id;

    public int getCode5() {
        return code5;
    }

    /**
     * setCode2 writes code5, which getCode5 returns.
     */
    public void setCode2(int code2) {
        this.code5 = code2;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CodeIdResult(){

    }

    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {
        MethodBeat.i(53626);
        // Reads code from the data object, separate from the inherited response code.
        setCode2(dataObj.optInt("code"));
        setId(dataObj.optInt("id"));
        MethodBeat.o(53626);
    }

    private String json;




    public void setJson(String json) {
        this.json = json;
    }
}
