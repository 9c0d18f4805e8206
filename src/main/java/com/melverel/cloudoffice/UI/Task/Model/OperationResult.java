package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class OperationResult extends BaseResponse {
    private int result;
    private int success;

    public OperationResult() {

    }

    /**
     * The superclass parses the envelope first. When data is kept as a string, that string is
     * parsed again to read "success". A failure is only logged, and success stays 0.
     */
    public OperationResult(String resultDesc) throws JSONException {
        super(resultDesc);
        MethodBeat.i(83297);
        if (data != null && data instanceof String) {
            try {
                JSONObject json = new JSONObject((String) data);
                success = json.optInt("success");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(83297);
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
