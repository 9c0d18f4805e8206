package com.melverel.cloudoffice.UI.CommonUI.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.Validatable;

import org.json.JSONObject;

/**
 * Response that carries the go_url value from the response's data object.
 */
public class GoUrlResult extends JsonResponse implements Validatable {
    private String goUrl;

    public GoUrlResult() {
    }

    public GoUrlResult(boolean state, int code, String message) {
        super(state, code, message);
    }

    @Override
    protected void parseData(JSONObject root) {
        MethodBeat.i(74542);
        // A missing key yields "" rather than null.
        this.goUrl = root.optString("go_url");
        MethodBeat.o(74542);
    }

    public String getGoUrl() {
        return this.goUrl;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
