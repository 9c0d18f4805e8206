package com.melverel.cloudoffice.UI.MapCommonUI.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Response whose own success flag is read from the "result" field, separate from the base class
 * success passed to the constructor.
 */
public class ResultResponse extends JsonResponse {

    private boolean success;

    public ResultResponse() {
    }

    public ResultResponse(boolean success, int code, String message) {
        super(success, code, message);
    }

    public boolean isSuccess2() {
        return success;
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(78379);
        if(json==null){
            MethodBeat.o(78379);
            return;
        }
        // Only a result of exactly 1 counts as success; a missing field reads as 0 and gives
        // false.
        success = json.optInt("result")==1;
        MethodBeat.o(78379);
    }

}
